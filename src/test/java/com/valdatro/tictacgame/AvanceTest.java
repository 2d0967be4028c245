/*
 * Tests the 4x4 game against the phone: the reply to each tap, which side opens after Replay,
 * blocking three in a row, and the Accueil button. taken counts disabled cells, one per mark on
 * this board.
 */
package com.valdatro.tictacgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AvanceTest {
    private static final int[] CELLS = {R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4, R.id.bt5, R.id.bt6,
            R.id.bt7, R.id.bt8, R.id.bt9, R.id.bt10, R.id.bt11, R.id.bt12, R.id.bt13, R.id.bt14,
            R.id.bt15, R.id.bt16};

    @Before
    public void sounds() {
        TestSupport.registerSounds();
    }

    private static avance start() {
        return Robolectric.buildActivity(avance.class).setup().get();
    }

    private static int taken(avance game) {
        int count = 0;
        for (int id : CELLS) {
            count += game.findViewById(id).isEnabled() ? 0 : 1;
        }
        return count;
    }

    @Test
    public void thePhoneAnswersAndTheOpenerAlternatesEachRound() {
        avance game = start();
        TestSupport.click(game, R.id.bt6);
        // The human's cell plus the phone's reply.
        assertEquals(2, taken(game));
        assertEquals(1, game.getPlayer2().size());

        TestSupport.click(game, R.id.Set);
        // After Replay one cell is already taken and the human holds none, so the phone opened
        // this round.
        assertEquals(1, taken(game));
        assertTrue(game.getPlayer1().isEmpty());

        TestSupport.click(game, R.id.Set);
        // The next Replay leaves the board empty for the human to open.
        assertEquals(0, taken(game));
        TestSupport.click(game, R.id.bt1);
        assertEquals(2, taken(game));
    }

    @Test
    public void thePhoneBlocksThreeInARow() {
        // Retried because the phone's random replies may land in the top row before the human
        // holds 1, 2 and 3.
        for (int attempt = 0; attempt < 100; attempt++) {
            avance game = start();
            // The phone's random answers must leave the rest of the top row free.
            TestSupport.click(game, R.id.bt1);
            if (!game.findViewById(R.id.bt2).isEnabled()) {
                continue;
            }
            TestSupport.click(game, R.id.bt2);
            if (!game.findViewById(R.id.bt3).isEnabled() || !game.findViewById(R.id.bt4).isEnabled()) {
                continue;
            }
            TestSupport.click(game, R.id.bt3);
            // With the human on 1, 2 and 3 and cell 4 free, the phone must take 4.
            assertFalse(game.findViewById(R.id.bt4).isEnabled());
            assertTrue(game.getPlayer2().contains(4));
            return;
        }
        throw new AssertionError("the phone always played in the top row");
    }

    @Test
    public void accueilOpensHome() {
        avance game = start();
        assertEquals("Rejouer", TestSupport.text(game, R.id.Set));
        TestSupport.clickText(game, "Accueil");
        assertEquals(AccueilPage.class.getName(), TestSupport.started(game));
    }
}
