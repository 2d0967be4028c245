/*
 * Drives the 3x3 two-player game under Robolectric. The cells are button1 to button9, numbered 1
 * to 9 row by row, and button10 is Replay. The helpers tap cells in order, read which drawable or
 * colour a cell's background came from, and test whether every cell is disabled. The tests cover
 * alternating marks, wins by row, column and both diagonals for either side, a drawn board that
 * clears, and the labels in each language.
 */
package com.valdatro.tictacgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AmiTest {
    private static final int[] CELLS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    @Before
    public void sounds() {
        TestSupport.registerSounds();
    }

    private static ami start() {
        return Robolectric.buildActivity(ami.class).setup().get();
    }

    /** Plays the cells 1 to 9 in this order, the players taking turns. */
    private static void play(ami game, int... cells) {
        for (int cell : cells) {
            TestSupport.click(game, CELLS[cell - 1]);
        }
    }

    private static int mark(ami game, int cell) {
        // getCreatedFromResId gives the resource the background was built from, such as
        // R.drawable.cercle or R.color.white.
        return shadowOf(game.findViewById(CELLS[cell - 1]).getBackground()).getCreatedFromResId();
    }

    private static boolean boardLocked(ami game) {
        for (int id : CELLS) {
            if (game.findViewById(id).isEnabled()) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void playersAlternateAndALineWinsAndLocksTheBoard() {
        ami game = start();
        assertEquals("Rejouer", TestSupport.text(game, R.id.button10));
        // The first player marks 1 with a circle and the second marks 4 with a cross; a marked
        // cell is disabled.
        play(game, 1, 4);
        assertEquals(R.drawable.cercle, mark(game, 1));
        assertEquals(R.drawable.croix, mark(game, 4));
        assertFalse(game.findViewById(R.id.button1).isEnabled());
        // The circles now hold 1, 2 and 3, the top row.
        play(game, 2, 5, 3);
        assertEquals("vous êtes le vainqueur ", ShadowToast.getTextOfLatestToast());
        assertEquals("gagnées: 1/ perdues: 0", TestSupport.text(game, R.id.res_amis));
        assertTrue(boardLocked(game));
        // Only a cell of the winning line is checked for an animation.
        assertNotNull(game.findViewById(R.id.button3).getAnimation());

        TestSupport.click(game, R.id.button10);
        assertTrue(game.findViewById(R.id.button1).isEnabled());
        assertEquals(R.color.white, mark(game, 1));
    }

    @Test
    public void columnsAndBothDiagonalsWinForEitherPlayer() {
        ami game = start();
        // Circles on 1, 4 and 7 win the left column.
        play(game, 1, 2, 4, 3, 7);
        assertEquals("gagnées: 1/ perdues: 0", TestSupport.text(game, R.id.res_amis));
        TestSupport.click(game, R.id.button10);
        // X moves first after O's win.
        play(game, 3, 1, 5, 2, 7);
        // Crosses on 3, 5 and 7 take the rising diagonal, which counts as a loss.
        assertEquals("smartephone est le vainqueur ", ShadowToast.getTextOfLatestToast());
        assertEquals("gagnées: 1/ perdues: 1", TestSupport.text(game, R.id.res_amis));
        TestSupport.click(game, R.id.button10);
        // Circles on 1, 5 and 9 take the falling diagonal.
        play(game, 1, 2, 5, 3, 9);
        assertEquals("gagnées: 2/ perdues: 1", TestSupport.text(game, R.id.res_amis));
        TestSupport.click(game, R.id.button10);
        // Crosses open this round. After four moves they hold 4 and 5 and no line is complete;
        // their move on 6 then completes the middle row.
        play(game, 4, 1, 5, 2);
        assertFalse(boardLocked(game));
        play(game, 6);
        assertEquals("gagnées: 2/ perdues: 2", TestSupport.text(game, R.id.res_amis));
    }

    @Test
    public void aFullBoardWithNoWinnerClears() {
        ami game = start();
        // Circles hold 1, 3, 4, 8 and 9 and crosses hold 2, 5, 6 and 7, which completes no line.
        play(game, 1, 2, 3, 5, 4, 6, 8, 7, 9);
        // The score line stays empty when nobody wins.
        assertEquals("", TestSupport.text(game, R.id.res_amis));
        for (int cell = 1; cell <= 9; cell++) {
            assertTrue(game.findViewById(CELLS[cell - 1]).isEnabled());
            assertEquals(R.color.white, mark(game, cell));
        }
    }

    @Test
    public void scoreLineAndButtonInEachLanguage() {
        String[][] cases = {{"ar", "ربحت: 1/ خسرت: 0", "إلعب من جديد"}, {"esp", "won: 1/ perdido: 0", "repetición"},
                {"ang", "Won: 1/ lost: 0", "Replay"}};
        for (String[] c : cases) {
            // The language is saved before the game is built; the same five taps give a circle win
            // on the top row in each language.
            TestSupport.saveLanguage(c[0]);
            ami game = start();
            assertEquals(c[2], ((Button) game.findViewById(R.id.button10)).getText().toString());
            play(game, 1, 4, 2, 5, 3);
            assertEquals(c[1], TestSupport.text(game, R.id.res_amis));
        }
    }
}
