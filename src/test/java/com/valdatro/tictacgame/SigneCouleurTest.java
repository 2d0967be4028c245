/*
 * Tests the SigneCouleur game, where the player answers whether the colour of txt_couleursignie is
 * the one named by the word in txt_signifieTxt. Tests force the expected answer through
 * setBonnereponse, tap yes or no, and advance the main looper to end the timed round. They then
 * check the score, the best score kept under "highscorecouleur" and which views show.
 */
package com.valdatro.tictacgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SigneCouleurTest {
    @Before
    public void sounds() {
        TestSupport.registerSounds();
    }

    private static SigneCouleur start() {
        return Robolectric.buildActivity(SigneCouleur.class).setup().get();
    }

    /** Answers yes or no when the colour matches the meaning or not. */
    private static void answer(SigneCouleur game, boolean matches, boolean yes) {
        game.setBonnereponse(matches);
        TestSupport.click(game, yes ? R.id.txt_VraiClik : R.id.txt_FauxClic);
    }

    private static void timeRunsOut() {
        // Advances the main looper's clock by 46 seconds, so the round's timer runs out at once
        // instead of in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
    }

    private static int best() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("highscorecouleur", 0);
    }

    @Test
    public void theAnswerIsYesWhenTheBottomColourMeansTheTopWord() {
        SigneCouleur game = start();
        String[] words = {"Rouge", "Noir", "Bleu", "Jaune"};
        // Words and colours pair by index; the loop finds the word whose colour equals the drawn
        // text colour.
        int[] colours = {R.color.red, R.color.black, R.color.colorPrimaryDark, R.color.asfar};
        for (int round = 0; round < 20; round++) {
            int colour = ((TextView) game.findViewById(R.id.txt_couleursignie)).getCurrentTextColor();
            String colourWord = null;
            for (int i = 0; i < colours.length; i++) {
                if (game.getResources().getColor(colours[i]) == colour) {
                    colourWord = words[i];
                }
            }
            assertEquals(colourWord.equals(TestSupport.text(game, R.id.txt_signifieTxt)), game.getBonnereponse());
            // Tapping yes moves on to a new round, so twenty rounds check twenty random draws.
            TestSupport.click(game, R.id.txt_VraiClik);
        }
    }

    @Test
    public void rightAnswersScoreTenWrongOnesLoseFiveDownToZero() {
        SigneCouleur game = start();
        assertEquals("OUI", TestSupport.text(game, R.id.txt_VraiClik));
        answer(game, true, true);
        assertEquals("Score: 10", TestSupport.text(game, R.id.txt_Point));
        answer(game, false, false);
        assertEquals(20, game.getPoint());
        // Wrong answers alternate between no on a match and yes on a mismatch; 20 drops to 15, 10,
        // 5 and 0, and the fifth wrong answer leaves it at 0.
        for (int wrong = 0; wrong < 5; wrong++) {
            answer(game, wrong % 2 == 0, wrong % 2 != 0);
        }
        assertEquals(0, game.getPoint());
    }

    @Test
    public void theEndShowsReplayAndKeepsOnlyABetterScoreWithTheTrophy() {
        SigneCouleur game = start();
        answer(game, true, true);
        timeRunsOut();
        assertEquals(View.GONE, game.findViewById(R.id.ll_couleur).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.txt_REJOUER).getVisibility());
        assertEquals("le temps est fini!!", TestSupport.text(game, R.id.txt_indication));
        // A score of 10 beats the empty best of 0, so it is saved and the trophy shows.
        assertEquals(10, best());
        assertEquals(View.VISIBLE, game.findViewById(R.id.img_trophetsCouleur).getVisibility());
        assertEquals("Meilleur score:10", TestSupport.text(game, R.id.txt_meilleursCouleur));
        // The round's countdown sound is released with the round.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.getMp()).getState());

        TestSupport.click(game, R.id.txt_REJOUER);
        assertEquals(View.VISIBLE, game.findViewById(R.id.ll_couleur).getVisibility());
        assertEquals(0, game.getPoint());
        // A second round ending on 0 leaves the best at 10 and hides the trophy.
        timeRunsOut();
        assertEquals(10, best());
        assertEquals(View.GONE, game.findViewById(R.id.img_trophetsCouleur).getVisibility());
    }
}
