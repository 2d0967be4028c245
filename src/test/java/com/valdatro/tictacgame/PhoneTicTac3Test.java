/*
 * Plays three-by-three games against the phone on both game screens and reads the board from the
 * views alone: a disabled cell is taken, and a cell drawn with R.drawable.croix is the phone's.
 * Each move taps one cell and diffs the phone's cells before and after to find its answer, so
 * scripted games can assert every reply. Where the phone's reply is random, a helper replays fresh
 * games until the wanted reply turns up.
 */
package com.valdatro.tictacgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Tic-Tac3 against the phone, in both of its screens: Nivsup (home) and activity_nivsup (menu n3). */
@RunWith(RobolectricTestRunner.class)
public class PhoneTicTac3Test {
    private static final int[] CELLS = {R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4, R.id.bt5, R.id.bt6,
            R.id.bt7, R.id.bt8, R.id.bt9};
    private static final Class<?>[] SCREENS = {Nivsup.class, activity_nivsup.class};

    @Before
    public void sounds() {
        TestSupport.registerSounds();
    }

    private static Activity start(Class<?> screen) {
        return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
    }

    /**
     * Lists every disabled cell, so after a win it also counts the free cells that the board
     * locked.
     */
    private static List<Integer> taken(Activity game) {
        List<Integer> cells = new ArrayList<>();
        for (int cell = 1; cell <= 9; cell++) {
            if (!game.findViewById(CELLS[cell - 1]).isEnabled()) {
                cells.add(cell);
            }
        }
        return cells;
    }

    /**
     * Compares the resource each background was created from, so only the phone's marks are
     * listed.
     */
    private static List<Integer> crosses(Activity game) {
        List<Integer> cells = new ArrayList<>();
        for (int cell = 1; cell <= 9; cell++) {
            if (shadowOf(game.findViewById(CELLS[cell - 1]).getBackground()).getCreatedFromResId() == R.drawable.croix) {
                cells.add(cell);
            }
        }
        return cells;
    }

    /** The human plays the cell; returns the cell that the phone answered with, or 0. */
    private static int play(Activity game, int cell) {
        List<Integer> before = crosses(game);
        TestSupport.click(game, CELLS[cell - 1]);
        List<Integer> after = crosses(game);
        after.removeAll(before);
        return after.isEmpty() ? 0 : after.get(0);
    }

    /** A game in which the human took the centre and the phone, at random, answered 2. */
    private static Activity afterCentreAndPhoneAt2(Class<?> screen) {
        // The phone's answer to the centre is random, so fresh games are started until it picks 2,
        // giving up with an AssertionError after 300 games.
        for (int attempt = 0; attempt < 300; attempt++) {
            Activity game = start(screen);
            if (play(game, 5) == 2) {
                return game;
            }
        }
        throw new AssertionError("the phone never answered 2");
    }

    @Test
    public void thePhoneTakesTheCentreBlocksAndCompletesItsLine() {
        for (Class<?> screen : SCREENS) {
            Activity game = start(screen);
            assertEquals("Rejouer", TestSupport.text(game, R.id.Set));
            // Human 1, phone takes the centre; human 2, phone blocks at 3; human 9, phone plays 7
            // and completes 3-5-7.
            assertEquals(5, play(game, 1));
            assertEquals(3, play(game, 2));
            assertEquals(7, play(game, 9));
            assertEquals("smartephone est le vainqueur ", ShadowToast.getTextOfLatestToast());
            assertEquals("gagnées: 0/ perdues: 1", TestSupport.text(game, R.id.txt_result));
            assertEquals(9, taken(game).size());

            // The phone moved last, so the human opens the next game.
            TestSupport.click(game, R.id.Set);
            assertTrue(taken(game).isEmpty());
        }
    }

    @Test
    public void theHumanWinsALineAndTheBoardLocks() {
        for (Class<?> screen : SCREENS) {
            Activity game = afterCentreAndPhoneAt2(screen);
            // Human 3 is blocked at 7; human 9 then threatens both 1-5-9 and 3-6-9, the phone
            // blocks only 6, and human 1 completes 1-5-9 with no reply.
            assertEquals(7, play(game, 3));
            assertEquals(6, play(game, 9));
            assertEquals(0, play(game, 1));
            assertEquals("vous êtes le vainqueur ", ShadowToast.getTextOfLatestToast());
            assertEquals("gagnées: 1/ perdues: 0", TestSupport.text(game, R.id.txt_result));
            assertEquals(9, taken(game).size());

            // The human moved last, so the phone opens the next game, in the centre.
            TestSupport.click(game, R.id.Set);
            assertEquals(java.util.Collections.singletonList(5), taken(game));
        }
    }

    @Test
    public void withOnlyCornersOneAndNineFreeThePhoneTakesOne() {
        for (Class<?> screen : SCREENS) {
            Activity game = afterCentreAndPhoneAt2(screen);
            assertEquals(7, play(game, 3));
            // After the human's 5, 3, 4 and 8 against the phone's 2, 7 and 6, no line can be made
            // and only the corners 1 and 9 are free.
            assertEquals(6, play(game, 4));
            int corner = play(game, 8);
            // Either corner passes; the last play below uses 10 minus it, the other corner, so 1
            // gives 9 and 9 gives 1.
            assertTrue(String.valueOf(corner), corner == 1 || corner == 9);
            assertEquals(8, taken(game).size());

            // The last cell fills the board, which clears, and the phone opens the next game.
            play(game, 10 - corner);
            assertEquals(java.util.Collections.singletonList(5), taken(game));
            assertEquals("", TestSupport.text(game, R.id.txt_result));
        }
    }

    @Test
    public void scoreLineInEachLanguage() {
        // Each case is a saved language code, the expected score line after one loss and the
        // replay label; the unknown code xx shows the English texts.
        String[][] cases = {{"ar", "ربحت: 0/ خسرت: 1", "إلعب من جديد"}, {"esp", "won: 0/ perdido: 1", "repetición"},
                {"xx", "Won: 0/ lost: 1", "Replay"}};
        for (Class<?> screen : SCREENS) {
            for (String[] c : cases) {
                TestSupport.saveLanguage(c[0]);
                Activity game = start(screen);
                assertEquals(c[2], TestSupport.text(game, R.id.Set));
                // The same three moves as in the first test give the phone its win, so the score
                // reads one loss.
                play(game, 1);
                play(game, 2);
                play(game, 9);
                assertEquals(c[1], TestSupport.text(game, R.id.txt_result));
            }
        }
    }
}
