/*
 * Tests the memory game under Robolectric through its public fields and carte. other finds a
 * face-down card whose face matches or differs from a given card. wait advances the main looper so
 * the 700 ms turn-back and the 46 s countdown run. The tests cover scoring, the ignored third tap,
 * a new deal after eight pairs, and the end of time with the stored best.
 */
package com.valdatro.tictacgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConcentrationTest {
    @Before
    public void sounds() {
        TestSupport.registerSounds();
    }

    private static Concentration start() {
        return Robolectric.buildActivity(Concentration.class).setup().get();
    }

    private static void tap(Concentration game, int position) {
        game.carte(position).performClick();
    }

    /** A face-down card, other than this one, that matches it or not. */
    private static int other(Concentration game, int position, boolean matching) {
        // A card counts as face down when its text is "?". Positions are checked from 1 upward,
        // and finding none fails the test.
        for (int p = 1; p <= 16; p++) {
            if (p != position && "?".equals(game.carte(p).getText().toString())
                    && game.getCartes().get(p - 1).equals(game.getCartes().get(position - 1)) == matching) {
                return p;
            }
        }
        throw new AssertionError();
    }

    private static void wait(int millis) {
        // Runs the main-thread tasks due within the given time, such as the turn-back posted by
        // retourner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Reads the same key that afficherTropher writes.
     */
    private static int best() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("highscoreConcentration", 0);
    }

    @Test
    public void homeOpensItAndAPairStaysUpAndScoresTenAMismatchLosesFive() {
        AccueilPage home = Robolectric.buildActivity(AccueilPage.class).setup().get();
        TestSupport.click(home, R.id.btn_Concentration);
        assertEquals(Concentration.class.getName(), TestSupport.started(home));

        Concentration game = start();
        assertEquals("?", game.carte(1).getText().toString());
        int pair = other(game, 1, true);
        tap(game, 1);
        tap(game, pair);
        // A pair is not turned back, even after waiting longer than the 700 ms delay.
        wait(1000);
        assertEquals(game.getEmoji(game.getCartes().get(0)), game.carte(1).getText().toString());
        assertEquals(game.getEmoji(game.getCartes().get(0)), game.carte(pair).getText().toString());
        assertEquals("Score: 10", TestSupport.text(game, R.id.txt_scoreConcentration));

        // A face-down card unlike card 1, then another face-down card unlike that one, so the two
        // cannot match.
        int card = other(game, 1, false);
        tap(game, card);
        tap(game, other(game, card, false));
        // 10 minus 5.
        assertEquals("Score: 5", TestSupport.text(game, R.id.txt_scoreConcentration));
    }

    @Test
    public void aMismatchTurnsBackAfterTheDelayAndTheScoreStaysAtZero() {
        Concentration game = start();
        int different = other(game, 1, false);
        tap(game, 1);
        tap(game, different);
        // 0 minus 5 is held at 0.
        assertEquals(0, game.getScore());
        // A position that is neither 1 nor the other turned card.
        int third = different == 2 ? 3 : 2;
        tap(game, third);
        // The third tap is ignored while two unmatched cards are up.
        assertEquals("?", game.carte(third).getText().toString());
        assertNotEquals("?", game.carte(different).getText().toString());
        // After the 700 ms delay both cards turn back.
        wait(1000);
        assertEquals("?", game.carte(1).getText().toString());
        assertEquals("?", game.carte(different).getText().toString());
    }

    @Test
    public void whenEveryPairIsFoundANewDealStartsAndTheScoreGoesOn() {
        Concentration game = start();
        // Taps each still-hidden card and its match. After the eighth pair the new deal hides
        // every card, so the loop must stop at 80 or it would go on pairing the new deal.
        for (int position = 1; position <= 16; position++) {
            if ("?".equals(game.carte(position).getText().toString())) {
                tap(game, position);
                tap(game, other(game, position, true));
            }
            if (game.getScore() == 80) {
                break;
            }
        }
        assertEquals(80, game.getScore());
        for (int position = 1; position <= 16; position++) {
            assertEquals("?", game.carte(position).getText().toString());
        }
        tap(game, 1);
        tap(game, other(game, 1, true));
        // The first pair of the new deal adds to the 80 already scored.
        assertEquals(90, game.getScore());
    }

    @Test
    public void theEndShowsReplayAndKeepsOnlyABetterScoreWithTheTrophy() {
        Concentration game = start();
        tap(game, 1);
        tap(game, other(game, 1, true));
        // Runs the whole 46 s countdown, up to onFinish.
        wait(46000);
        assertEquals(View.GONE, game.findViewById(R.id.ll_Concentration).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.txt_rejouerConcentration).getVisibility());
        assertEquals(10, best());
        assertEquals(View.VISIBLE, game.findViewById(R.id.img_trophetsConcentration).getVisibility());
        assertEquals("Meilleur score: 10", TestSupport.text(game, R.id.txt_meilleursConcentration));

        TestSupport.click(game, R.id.txt_rejouerConcentration);
        assertEquals(View.VISIBLE, game.findViewById(R.id.ll_Concentration).getVisibility());
        assertEquals(0, game.getScore());
        // A second round scoring 0 is not above the stored 10, so the best stays, the trophy stays
        // hidden and the time-up text remains.
        wait(46000);
        assertEquals(10, best());
        assertEquals(View.GONE, game.findViewById(R.id.img_trophetsConcentration).getVisibility());
        assertEquals("Le temps est fini!!", TestSupport.text(game, R.id.txt_meilleursConcentration));
    }
}
