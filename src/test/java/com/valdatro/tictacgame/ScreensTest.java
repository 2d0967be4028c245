/*
 * Smoke-tests the app's screens: every activity declared in the manifest must start and show its
 * window, and the generated view-binding classes must bind to the layouts the activities set. The
 * activity list comes from the package manager, so adding or removing an activity changes the
 * expected count.
 */
package com.valdatro.tictacgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valdatro.tictacgame.databinding.ActivityAccpageBinding;
import com.valdatro.tictacgame.databinding.ActivityHowpombanBinding;
import com.valdatro.tictacgame.databinding.MafauserepBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void everyDeclaredActivityStarts() throws Exception {
        // Sounds are registered once, before any screen in the loop is started.
        TestSupport.registerSounds();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        PackageManager.GET_ACTIVITIES).activities;
        // The manifest must declare exactly 14 activities, so a new activity needs this number
        // raised.
        assertEquals(14, activities.length);
        for (ActivityInfo info : activities) {
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class))
                    .setup().get();
            assertTrue(info.name, activity.getWindow().getDecorView().isShown());
        }
    }

    @Test
    public void theBindingsBindTheLayoutsThatHoldTheirViews() {
        AccueilPage home = Robolectric.buildActivity(AccueilPage.class).setup().get();
        ViewGroup content = home.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root of the layout the activity set,
        // which is what bind expects.
        ActivityAccpageBinding accpage = ActivityAccpageBinding.bind(content.getChildAt(0));
        assertEquals("Selectionner votre choix:", accpage.choix.getText().toString());

        Howpomban rules = Robolectric.buildActivity(Howpomban.class).setup().get();
        content = rules.findViewById(android.R.id.content);
        ActivityHowpombanBinding howpomban = ActivityHowpombanBinding.bind(content.getChildAt(0));
        assertEquals(rules.getString(R.string.howfr), howpomban.howtext.getText().toString());

        LayoutInflater inflater = LayoutInflater.from(home);
        // inflate builds the layout without any activity, so the binding's views exist on their
        // own.
        assertNotNull(ActivityAccpageBinding.inflate(inflater).adViewACCPAGE);
        MafauserepBinding wrong = MafauserepBinding.inflate(inflater);
        assertEquals(R.id.marelativeFausse, wrong.getRoot().getId());
    }
}
