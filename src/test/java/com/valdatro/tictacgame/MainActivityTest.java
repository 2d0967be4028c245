/*
 * Checks that MainActivity shows French labels when no language is saved, that each of six buttons
 * starts its own screen, and that a language saved before the activity is built changes the
 * labels.
 */
package com.valdatro.tictacgame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void labelsFollowTheSavedLanguageAndEachHandlerOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Selectionner votre choix:", TestSupport.text(main, R.id.choix));
        assertEquals("Du bas en Haut", TestSupport.text(main, R.id.pomban));
        // Buttons and screens pair up by index, so both arrays must keep the same order.
        int[] buttons = {R.id.paramm, R.id.Set, R.id.Set5, R.id.Set3, R.id.intele, R.id.pomban};
        Class<?>[] screens = {parametre.class, ami.class, activity_nivsup.class, avance.class,
                intelegent.class, pomban.class};
        for (int i = 0; i < buttons.length; i++) {
            TestSupport.click(main, buttons[i]);
            assertEquals(screens[i].getName(), TestSupport.started(main));
        }

        // Each language is saved before a new MainActivity is built, and it is the rebuilt
        // activity that shows the new labels.
        TestSupport.saveLanguage("esp");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Juega con un amigo", TestSupport.text(main, R.id.Set));
        TestSupport.saveLanguage("ang");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Tic-Tac 4 of 6", TestSupport.text(main, R.id.intele));
    }
}
