/*
 * Resolves the launcher activity from the package manager, starts it with the launch intent, waits
 * for it to start another screen and prints that screen's name and visible texts. If nothing is
 * started within about ten seconds, the launched screen itself is printed.
 */
package com.valdatro.tictacgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not one of the tests: starts the manifest's launcher activity as
 * Android does, lets the splash run, and prints the screen that shows and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity in this package that answers the MAIN and LAUNCHER intent.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        Activity screen = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launched: " + screen.getClass().getSimpleName());
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            TestSupport.idle();
            // Robolectric records started intents instead of running them, so the next screen must
            // be built by hand.
            next = shadowOf(screen).getNextStartedActivity();
        }
        // The next screen is built with the same intent it was started with.
        if (next != null) {
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        System.out.println("Showing: " + screen.getClass().getSimpleName());
        for (String text : TestSupport.visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
