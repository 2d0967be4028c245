/*
 * Robolectric tests of the VisageNombre activity: scoring, the end of a timed round, the kept best
 * score and English texts. Each test fixes the question through setters before clicking an answer,
 * so the activity's own draw never matters; a round ends by moving the main looper's clock on.
 */
package com.valdatro.tictacgame;

import static org.junit.Assert.assertEquals;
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
public class VisageNombreTest {
    @Before
    public void sounds() {
        TestSupport.registerSounds();
    }

    private static VisageNombre start() {
        return Robolectric.buildActivity(VisageNombre.class).setup().get();
    }

    /** Answers the number question: yes or no, when the number is even or not. */
    private static void answerNumber(VisageNombre game, boolean even, boolean yes) {
        // Question kind 1 is judged against nombrepaire; kind 0, used in the first test, against
        // visage.
        game.setQuestion1(1);
        game.setNombrepaire(even);
        TestSupport.click(game, yes ? R.id.txt_PaireVrai : R.id.txt_PaireFaux);
    }

    private static void timeRunsOut() {
        // idleFor runs every task falling due within 46 simulated seconds, which here carries the
        // round to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
    }

    private static int best() {
        // The best score sits in the default preferences, not the useinfo4 file, and reads 0 when
        // never saved.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("highscoreVisage", 0);
    }

    @Test
    public void rightAnswersScoreFiftyWrongOnesLoseTwentyFiveDownToZero() {
        // Trace: a right answer gives 50; yes to an odd number is wrong, 25; no on kind 0 with
        // visage false is right, 75; three wrong answers give 50, 25, 0.
        VisageNombre game = start();
        answerNumber(game, true, true);
        assertEquals("50", TestSupport.text(game, R.id.txt_depoitVisage));
        answerNumber(game, false, true);
        assertEquals(25, game.getScore());
        game.setQuestion1(0);
        game.setVisage(false);
        TestSupport.click(game, R.id.txt_PaireFaux);
        assertEquals(75, game.getScore());
        answerNumber(game, true, false);
        answerNumber(game, true, false);
        answerNumber(game, true, false);
        assertEquals(0, game.getScore());
        assertEquals("0", TestSupport.text(game, R.id.txt_depoitVisage));
    }

    @Test
    public void theEndShowsReplayAndKeepsOnlyABetterScoreWithTheTrophy() {
        // Round one ends at 50, above the stored 0, so it is kept with the trophy; the replay ends
        // at 0, so best stays 50, the trophy hides and the time-up text shows.
        VisageNombre game = start();
        answerNumber(game, true, true);
        timeRunsOut();
        assertEquals(View.GONE, game.findViewById(R.id.ll_JeuVisage).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.txt_visageRejouer).getVisibility());
        assertEquals(50, best());
        assertEquals(View.VISIBLE, game.findViewById(R.id.img_trophetsVIsage).getVisibility());
        assertEquals("Meilleur Score: 50", TestSupport.text(game, R.id.txt_visageMeuilleurs));

        TestSupport.click(game, R.id.txt_visageRejouer);
        assertEquals(View.VISIBLE, game.findViewById(R.id.ll_JeuVisage).getVisibility());
        assertEquals(0, game.getScore());
        timeRunsOut();
        assertEquals(50, best());
        assertEquals(View.GONE, game.findViewById(R.id.img_trophetsVIsage).getVisibility());
        assertEquals("Le temps et fini!!", TestSupport.text(game, R.id.txt_visageMeuilleurs));
    }

    @Test
    public void englishTextsIncludeTheEndOfTheGame() {
        // Saved before start, since the YES label is checked right after setup.
        TestSupport.saveLanguage("ang");
        VisageNombre game = start();
        assertEquals("YES", TestSupport.text(game, R.id.txt_PaireVrai));
        answerNumber(game, true, true);
        timeRunsOut();
        assertEquals("Best score: 50", TestSupport.text(game, R.id.txt_visageMeuilleurs));
        TestSupport.click(game, R.id.txt_visageRejouer);
        timeRunsOut();
        assertEquals("Time is up!!", TestSupport.text(game, R.id.txt_visageMeuilleurs));
    }
}
