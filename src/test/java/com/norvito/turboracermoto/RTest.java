/*
 * Robolectric tests check the built app's resources: manifest label, icon, banner and theme ids,
 * string entry names, theme window flags, an integer, a formatted string and ad attributes, with
 * window shared by the theme tests.
 */
package com.norvito.turboracermoto;

import static android.R.attr.*;
import static org.junit.Assert.*;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads three window flags from the style, each false when unset, as "noTitle translucent
     * fullscreen", e.g. "true false true".
     */
    void window(int style, String flags) {
        var a = app.obtainStyledAttributes(style, new int[] {windowNoTitle, windowIsTranslucent, windowFullscreen});
        assertEquals(flags, a.getBoolean(0, false) + " " + a.getBoolean(1, false) + " " + a.getBoolean(2, false));
    }

    @Test
    public void start() {
        var i = app.getApplicationInfo();
        assertArrayEquals(new int[] {R.string.app_name, R.mipmap.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector}, new int[] {i.labelRes, i.icon, i.banner, i.theme});
        // Each id must load as a drawable, not merely exist in R.
        for (int id : new int[] {i.icon, R.mipmap.app_icon_round, i.banner}) assertNotNull(app.getDrawable(id));
    }

    @Test
    public void texts() throws Exception {
        // Each R.string field's id must map back to an entry of the same name.
        for (var f : R.string.class.getFields()) assertEquals(f.getName(), app.getResources().getResourceEntryName(f.getInt(null)));
    }

    @Test
    public void unityThemes() {
        window(R.style.UnityThemeSelector, "true false true");
        window(R.style.UnityThemeSelector_Translucent, "true true true");
    }

    @Test
    public void playServices() {
        assertEquals(12451000, app.getResources().getInteger(R.integer.google_play_services_version));
        // The argument must appear in the result, so the string has a placeholder.
        assertTrue(app.getString(R.string.common_google_play_services_unknown_issue, "Program").contains("Program"));
    }

    @Test
    public void ads() {
        // Resolves a hand-built attribute set against AdsAttrs, as layout inflation would.
        var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("BANNER unit", a.getString(R.styleable.AdsAttrs_adSize) + " " + a.getString(R.styleable.AdsAttrs_adUnitId));
        window(R.style.Theme_IAPTheme, "true true false");
    }
}
