/*
 * Checks the home screen under Robolectric: each of nine buttons starts its own screen, and every
 * label follows the saved language.
 */
package com.valdatro.tictacgame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccueilPageTest {
    /**
     * The order matters: it matches the screens array below and gives the label index i + 1.
     */
    private static final int[] BUTTONS = {R.id.paramm, R.id.Set, R.id.Set5, R.id.Set3, R.id.intele,
            R.id.pomban, R.id.btn_VISAGE, R.id.btn_Concentration, R.id.btn_Couleur};

    /**
     * Label 0 is the choix text and the rest follow BUTTONS. A null code saves nothing, so the
     * default language applies.
     */
    private static String[] labels(String lang) {
        if (lang != null) {
            TestSupport.saveLanguage(lang);
        }
        AccueilPage home = Robolectric.buildActivity(AccueilPage.class).setup().get();
        String[] labels = new String[BUTTONS.length + 1];
        labels[0] = TestSupport.text(home, R.id.choix);
        for (int i = 0; i < BUTTONS.length; i++) {
            labels[i + 1] = TestSupport.text(home, BUTTONS[i]);
        }
        return labels;
    }

    @Test
    public void eachButtonOpensItsScreen() {
        AccueilPage home = Robolectric.buildActivity(AccueilPage.class).setup().get();
        Class<?>[] screens = {parametre.class, ami.class, Nivsup.class, avance.class, intelegent.class,
                pomban.class, VisageNombre.class, Concentration.class, SigneCouleur.class};
        for (int i = 0; i < BUTTONS.length; i++) {
            TestSupport.click(home, BUTTONS[i]);
            assertEquals(screens[i].getName(), TestSupport.started(home));
        }
    }

    @Test
    public void labelsFollowTheSavedLanguageWithFrenchByDefaultAndEnglishForAnyOtherValue() {
        // Index 7 is btn_VISAGE, 8 is btn_Concentration and 9 is btn_Couleur.
        assertEquals("Selectionner votre choix:", labels(null)[0]);
        assertEquals("Souriant ou paire", labels(null)[7]);
        assertEquals("مرحبا بك: ", labels("ar")[0]);
        assertEquals("Concentración", labels("esp")[8]);
        String[] english = labels("ang");
        assertEquals("Select your choice:", english[0]);
        assertEquals("color game", english[9]);
        // An unknown code such as xx must give exactly the English labels.
        assertEquals(java.util.Arrays.asList(english), java.util.Arrays.asList(labels("xx")));
    }
}
