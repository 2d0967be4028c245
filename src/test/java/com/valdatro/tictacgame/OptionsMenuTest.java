/*
 * Checks the options menu shared by the five screens in WITH_MENU: each of seven items starts a
 * fixed screen, and the item titles follow the saved language. Titles are read by passing a
 * Robolectric RoboMenu to each screen's onCreateOptionsMenu.
 */
package com.valdatro.tictacgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {
    private static final Class<?>[] WITH_MENU = {Howpomban.class, parametre.class, ami.class,
            activity_nivsup.class, avance.class};

    @Before
    public void sounds() {
        TestSupport.registerSounds();
    }

    private static Activity start(Class<?> screen) {
        return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
    }

    /**
     * Calls onCreateOptionsMenu on a RoboMenu and joins the titles in menu order, each followed by
     * '|', so one string comparison checks both the text and the order of all items.
     */
    private static String titles(Activity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            titles.append(menu.getItem(i).getTitle()).append('|');
        }
        return titles.toString();
    }

    @Test
    public void eachItemOpensItsScreen() {
        // Items and screens pair by index; the first item opens AccueilPage.
        int[] items = {R.id.action_settings, R.id.ami, R.id.n3, R.id.n4, R.id.n46, R.id.bh, R.id.parpar};
        Class<?>[] screens = {AccueilPage.class, ami.class, activity_nivsup.class, avance.class,
                intelegent.class, pomban.class, parametre.class};
        for (Class<?> screen : WITH_MENU) {
            Activity activity = start(screen);
            for (int i = 0; i < items.length; i++) {
                shadowOf(activity).clickMenuItem(items[i]);
                // The screen's simple name is the assertion message, so a failure tells which of
                // the five screens broke.
                assertEquals(screen.getSimpleName(), screens[i].getName(), TestSupport.started(activity));
            }
        }
    }

    @Test
    public void titlesFollowTheSavedLanguage() {
        // The first title reads Accueil in all four languages; only the other six change.
        String french = "Accueil|Jouer avec un ami|Tic-Tac3|Tic-Tac4|Tic-Tac 4 sur 6|Du bas en Haut|Paramètres|";
        String arabic = "Accueil|إلعب مع صديق|تيك تاك3|تيك تاك4|تيك تاك 4 من 6|من الأسفل إلى الأعلى|الاعدادات|";
        String spanish = "Accueil|Juega con un amigo|Tic-Tac3|Tic-Tac4|Tic-Tac 4 en 6|De abajo hacia arriba|configuraciones|";
        String english = "Accueil|Play with a friend|Tic-Tac3|Tic-Tac4|Tic-Tac 4 of 6|From the buttom up|Setting|";
        for (Class<?> screen : WITH_MENU) {
            // The language is saved before each start because the titles come from a newly built
            // activity.
            TestSupport.saveLanguage("fr");
            assertEquals(screen.getSimpleName(), french, titles(start(screen)));
            TestSupport.saveLanguage("ar");
            assertEquals(screen.getSimpleName(), arabic, titles(start(screen)));
            TestSupport.saveLanguage("esp");
            assertEquals(screen.getSimpleName(), spanish, titles(start(screen)));
            TestSupport.saveLanguage("ang");
            assertEquals(screen.getSimpleName(), english, titles(start(screen)));
        }
    }
}
