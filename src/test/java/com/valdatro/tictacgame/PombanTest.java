/*
 * Plays the pomban screen against the phone on a four-by-four board numbered 1 to 16. A tap in any
 * row drops the piece to the lowest free cell of that column, so column k holds cells k, k+4, k+8
 * and k+12 from top to bottom. Tests seed the lists from getPlayer1 and getPlayer2, tap, and check
 * where pieces land, the score line and the locked cells.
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
public class PombanTest {
    @Before
    public void sounds() {
        TestSupport.registerSounds();
    }

    private static pomban start() {
        return Robolectric.buildActivity(pomban.class).setup().get();
    }

    @Test
    public void homeOpensItAndATapHighInAColumnLandsAtItsBottomAndThePhoneAnswers() {
        AccueilPage home = Robolectric.buildActivity(AccueilPage.class).setup().get();
        TestSupport.click(home, R.id.pomban);
        assertEquals(pomban.class.getName(), TestSupport.started(home));

        pomban game = start();
        TestSupport.click(game, R.id.bt2);
        // A tap on 2 lands on 14, the bottom of column 2; the phone then plays on the bottom row
        // or on 10, just above the human.
        assertEquals(Arrays.asList(14), game.getPlayer1());
        assertEquals(1, game.getPlayer2().size());
        int answer = game.getPlayer2().get(0);
        assertTrue(answer >= 13 || answer == 10);
    }

    @Test
    public void fourCirclesInAColumnWinAndLockTheBoard() {
        pomban game = start();
        game.getPlayer1().addAll(Arrays.asList(13, 9, 5));
        game.getPlayer2().addAll(Arrays.asList(14, 10, 15));
        // Column 1 holds 13, 9 and 5, so the tap on 9 drops to 1 and makes four in the column.
        TestSupport.click(game, R.id.bt9);
        assertEquals("vous êtes le vainqueur ", ShadowToast.getTextOfLatestToast());
        assertEquals("gagnées: 1/ perdues: 0", TestSupport.text(game, R.id.txt_result));
        assertFalse(game.findViewById(R.id.bt16).isEnabled());
        assertTrue(game.getPlayer2().isEmpty());

        TestSupport.click(game, R.id.Set);
        assertTrue(game.findViewById(R.id.bt16).isEnabled());
    }

    @Test
    public void thePhoneCompletesItsOwnLineFirstAndOtherwiseBlocks() {
        pomban game = start();
        game.getPlayer2().addAll(Arrays.asList(13, 9, 5));
        game.getPlayer1().addAll(Arrays.asList(14, 10, 16));
        // The tap on 2 lands on 6 above 14 and 10, and the phone drops into 1 to finish its own
        // column rather than block.
        TestSupport.click(game, R.id.bt2);
        assertEquals("gagnées: 0/ perdues: 1", TestSupport.text(game, R.id.txt_result));

        game = start();
        game.getPlayer1().addAll(Arrays.asList(14, 10));
        game.getPlayer2().addAll(Arrays.asList(13, 16));
        // The human's tap lands on 6, making three in column 2, and the phone blocks the top cell
        // 2.
        TestSupport.click(game, R.id.bt14);
        assertTrue(game.getPlayer2().contains(2));
        assertEquals("", TestSupport.text(game, R.id.txt_result));
    }

    @Test
    public void aFullColumnIsRefused() {
        pomban game = start();
        game.getPlayer1().addAll(Arrays.asList(13, 5));
        game.getPlayer2().addAll(Arrays.asList(9, 1));
        // Column 1 is full from 13 up to 1, so the tap changes neither list and the move count
        // stays at 0.
        TestSupport.click(game, R.id.bt5);
        assertEquals(2, game.getPlayer1().size());
        assertEquals(2, game.getPlayer2().size());
        assertEquals(0, game.getNbreclic());
    }

    @Test
    public void theRulesButtonOpensTheRulesInTheSavedLanguage() {
        TestSupport.saveLanguage("esp");
        pomban game = start();
        assertEquals("Cómo jugar", TestSupport.text(game, R.id.regles));
        assertEquals("repetición", TestSupport.text(game, R.id.Set));
        TestSupport.click(game, R.id.regles);
        assertEquals(Howpomban.class.getName(), TestSupport.started(game));
        // The rules screen is built directly, since Robolectric only records the started activity;
        // it reads the saved language itself.
        Howpomban rules = Robolectric.buildActivity(Howpomban.class).setup().get();
        assertEquals(rules.getString(R.string.howesp), TestSupport.text(rules, R.id.howtext));
    }
}
