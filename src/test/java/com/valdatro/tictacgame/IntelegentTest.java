/*
 * Drives the intelegent screen, where the human and the phone each keep a list of taken cells on a
 * board numbered 1 to 36, six to a row. Tests seed positions by adding to the lists that
 * getPlayer1 and getPlayer2 return. They then tap one cell and check the phone's reply, the score
 * line and which buttons are enabled.
 */
package com.valdatro.tictacgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntelegentTest {
    @Before
    public void sounds() {
        TestSupport.registerSounds();
    }

    private static intelegent start() {
        return Robolectric.buildActivity(intelegent.class).setup().get();
    }

    @Test
    public void homeOpensItAndThePhoneAnswersEachTap() {
        AccueilPage home = Robolectric.buildActivity(AccueilPage.class).setup().get();
        TestSupport.click(home, R.id.intele);
        assertEquals(intelegent.class.getName(), TestSupport.started(home));

        intelegent game = start();
        TestSupport.click(game, R.id.bt15);
        assertFalse(game.findViewById(R.id.bt15).isEnabled());
        assertEquals(Arrays.asList(15), game.getPlayer1());
        assertEquals(1, game.getPlayer2().size());
    }

    @Test
    public void fourOnADiagonalAwayFromTheCornersWinsAndLocksTheBoard() {
        intelegent game = start();
        // Cells 2, 9, 16 and 23 step by seven, one row down and one column right each time, so the
        // tap on 23 makes four on a diagonal that touches no corner.
        game.getPlayer1().addAll(Arrays.asList(2, 9, 16));
        TestSupport.click(game, R.id.bt23);
        assertEquals("vous êtes le vainqueur ", ShadowToast.getTextOfLatestToast());
        assertEquals("gagnées: 1/ perdues: 0", TestSupport.text(game, R.id.txt_result));
        assertFalse(game.findViewById(R.id.bt36).isEnabled());
        assertTrue(game.getPlayer2().isEmpty());

        TestSupport.click(game, R.id.Set);
        assertTrue(game.findViewById(R.id.bt36).isEnabled());
    }

    @Test
    public void threeInARowIsNoWinAndThePhoneCompletesItsOwnFourBeforeBlocking() {
        intelegent game = start();
        game.getPlayer1().addAll(Arrays.asList(2, 3));
        // Cells 2, 3 and 4 are three of the top row, and the phone blocks at 1 or 5, either end of
        // the three.
        TestSupport.click(game, R.id.bt4);
        assertEquals("", TestSupport.text(game, R.id.txt_result));
        assertEquals(1, game.getPlayer2().size());
        assertTrue(game.getPlayer2().get(0) == 1 || game.getPlayer2().get(0) == 5);

        game = start();
        game.getPlayer1().addAll(Arrays.asList(2, 3));
        // With 32 to 34 of its own on the bottom row, the phone takes 31 or 35 to make four, which
        // wins instead of blocking the human's row.
        game.getPlayer2().addAll(Arrays.asList(32, 33, 34));
        TestSupport.click(game, R.id.bt4);
        assertEquals("gagnées: 0/ perdues: 1", TestSupport.text(game, R.id.txt_result));
    }

    @Test
    public void aFullBoardWithNoWinnerClears() {
        intelegent game = start();
        // Two columns each, shifted by two on every row: no four in a line for either player.
        for (int cell = 1; cell <= 36; cell++) {
            int row = (cell - 1) / 6;
            int col = (cell - 1) % 6;
            // Row 0 gives human, human, phone, phone, human, human, and row 1 gives phone, phone,
            // human, human, phone, phone; cell 34 (row 5, column 3) would be the human's and is
            // left empty for the final tap.
            if ((col + 2 * row) / 2 % 2 == 1) {
                game.getPlayer2().add(cell);
            } else if (cell != 34) {
                game.getPlayer1().add(cell);
            }
        }
        // The count is set to match the 35 cells already filled, so the tap on 34 is the move that
        // fills the board.
        game.setNbreclic(35);
        TestSupport.click(game, R.id.bt34);
        assertTrue(game.getPlayer1().isEmpty());
        assertTrue(game.findViewById(R.id.bt34).isEnabled());
        assertEquals("", TestSupport.text(game, R.id.txt_result));
    }
}
