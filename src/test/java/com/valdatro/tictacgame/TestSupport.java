/*
 * Helpers for the Robolectric tests, acting on the one simulated application and its main looper.
 * registerSounds must run before an activity that plays sound is built, and the view helpers
 * expect an activity already set up; started drains the queue of activities it launched.
 */
package com.valdatro.tictacgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the tests share: the app's preferences, its sounds, and what a screen shows or starts. */
final class TestSupport {
    private TestSupport() {
    }

    /** The preferences file that the activities read. */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("useinfo4", Context.MODE_PRIVATE);
    }

    static void saveLanguage(String lang) {
        // commit writes synchronously, unlike apply, so an activity built next already reads the
        // language under the key lange.
        prefs().edit().putString("lange", lang).commit();
    }

    /** Sound is on by default, and Robolectric's MediaPlayer plays only the sounds it is told of. */
    static void registerSounds() {
        Application app = RuntimeEnvironment.getApplication();
        // Each raw id is registered under the URI the player is given for it; MediaInfo(200, 0) is
        // a 200 ms sound with no preparation delay.
        for (int id : new int[] {R.raw.howa, R.raw.second}) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(200, 0));
        }
    }

    /** The class name of the activity that the given one started last, or null. */
    static String started(Activity activity) {
        // getNextStartedActivity removes what it returns, so each call gives the next launch, then
        // null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ComponentName component = intent == null ? null : intent.getComponent();
        return component == null ? null : component.getClassName();
    }

    static void idle() {
        // Runs only tasks already due; delayed ones wait for the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Clicks the view that shows this text, such as a button that the code finds by no id. */
    static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is a case-insensitive substring test; the first match in tree order is clicked,
        // and no match throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Every visible, non-empty text under the view, in layout order. */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden group hides its whole subtree, even children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }
}
