/*
 * Checks the parametre settings screen: its radio buttons reflect the saved preferences "lange"
 * and "username", and pressing the button labelled OK saves the checked choices, shows a
 * confirmation toast in the chosen language and starts AccueilPage.
 */
package com.valdatro.tictacgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParametreTest {
    private static boolean checked(parametre screen, int id) {
        return ((RadioButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void radiosShowTheSavedSettings() {
        parametre screen = Robolectric.buildActivity(parametre.class).setup().get();
        // With nothing saved, the French and the on radios are checked.
        assertTrue(checked(screen, R.id.RFR));
        assertTrue(checked(screen, R.id.Ron));

        // commit writes the preferences synchronously, so the next screen built reads them.
        TestSupport.prefs().edit().putString("lange", "ang").putBoolean("username", false).commit();
        screen = Robolectric.buildActivity(parametre.class).setup().get();
        assertTrue(checked(screen, R.id.Rang));
        assertTrue(checked(screen, R.id.Rof));
        assertFalse(checked(screen, R.id.Ron));
    }

    @Test
    public void validerSavesTheChoiceTellsItInThatLanguageAndOpensHome() {
        parametre screen = Robolectric.buildActivity(parametre.class).setup().get();
        TestSupport.click(screen, R.id.Rar);
        TestSupport.click(screen, R.id.Rof);
        // The button is found by its text rather than by an id.
        TestSupport.clickText(screen, "OK");
        assertEquals("ar", TestSupport.prefs().getString("lange", null));
        assertFalse(TestSupport.prefs().getBoolean("username", true));
        assertEquals("تم الحفظ بنجاح", ShadowToast.getTextOfLatestToast());
        assertEquals(AccueilPage.class.getName(), TestSupport.started(screen));

        // The same screen instance makes a second save, which overwrites both preferences and
        // switches the toast to English.
        TestSupport.click(screen, R.id.Rang);
        TestSupport.click(screen, R.id.Ron);
        TestSupport.clickText(screen, "OK");
        assertEquals("ang", TestSupport.prefs().getString("lange", null));
        assertTrue(TestSupport.prefs().getBoolean("username", false));
        assertEquals("Register successflly", ShadowToast.getTextOfLatestToast());
    }
}
