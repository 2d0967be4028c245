/*
 * Checks that the Splatch splash animates its text, then starts AccueilPage and finishes itself.
 */
package com.valdatro.tictacgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplatchTest {
    @Test
    public void splashJumpsThenOpensHomeAndFinishes() throws Exception {
        // The activity is only created here, so the animation is shown to be set in onCreate,
        // before the activity starts.
        ActivityController<Splatch> controller = Robolectric.buildActivity(Splatch.class).create();
        Splatch splash = controller.get();
        assertNotNull(splash.findViewById(R.id.txtacc).getAnimation());
        controller.start().resume().visible();
        String started = null;
        // Sleeps let real time pass between idles for up to about ten seconds, stopping once an
        // activity has been started.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(100);
            TestSupport.idle();
            started = TestSupport.started(splash);
        }
        assertEquals(AccueilPage.class.getName(), started);
        assertTrue(splash.isFinishing());
    }
}
