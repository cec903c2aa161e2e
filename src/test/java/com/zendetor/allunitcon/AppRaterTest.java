/*
 * Checks the rate prompt over repeated launches of MainActivity by reading and seeding the
 * "apprater" shared preferences: launch_count, date_firstlaunch and dontshowagain. Each test
 * writes these values directly to skip ahead, then launches the app and taps the dialog's buttons
 * by their text. Between launches it asserts what the preferences hold.
 */
package com.zendetor.allunitcon;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    /**
     * Three days in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000. The leading 3L keeps the
     * product a long.
     */
    private static final long THREE_DAYS = 3L * 24 * 60 * 60 * 1000;

    /**
     * The application's preferences under the name the rater uses, so the test sees and changes
     * the same values the launches do.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);

    /** Launches the app and returns the rate dialog it shows, or null. */
    private Dialog launch() {
        // Counts the dialogs shown before launching, so a dialog left from an earlier launch in
        // the same test is not returned again; only a new one counts.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup().get();
        return ShadowDialog.getShownDialogs().size() > shown ? ShadowDialog.getLatestDialog() : null;
    }

    /**
     * Depth-first search of the view tree for a Button whose text matches exactly; returns null if
     * there is none.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A missing dialog or button ends in a NullPointerException. After the click the dialog must
     * be closed.
     */
    private static void tap(Dialog dialog, String text) {
        button(dialog.getWindow().getDecorView(), text).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void asksFromTheSeventhLaunchThreeDaysOnUntilTheUserDeclines() {
        assertNull(launch());
        assertEquals(1, prefs.getLong("launch_count", 0));
        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        assertTrue(firstLaunch != 0);

        // First launch left the count at 1. Jumping to 5 makes the next two launches the sixth and
        // seventh. The seventh still shows nothing, because less than three days have passed since
        // date_firstlaunch.
        prefs.edit().putLong("launch_count", 5).commit();
        assertNull(launch());
        assertNull(launch());
        assertEquals(7, prefs.getLong("launch_count", 0));
        assertEquals(firstLaunch, prefs.getLong("date_firstlaunch", 0));

        // Backdating the first launch by three days meets the date condition. Launch 8 shows the
        // dialog ("Later" closes it), and launch 9 shows it again ("No, thanks" sets the flag).
        prefs.edit().putLong("date_firstlaunch", firstLaunch - THREE_DAYS).commit();
        tap(launch(), "Later");
        tap(launch(), "No, thanks");
        assertTrue(prefs.getBoolean("dontshowagain", false));

        // After declining, a launch shows no dialog and the count stays at 9 rather than rising to
        // 10.
        assertNull(launch());
        assertEquals(9, prefs.getLong("launch_count", 0));
    }

    @Test
    public void rateNowOpensTheStorePageAndStopsAsking() {
        // date_firstlaunch of 1 ms after the epoch is far more than three days ago, and count 6
        // becomes 7 on launch, so the dialog appears at once.
        prefs.edit().putLong("launch_count", 6).putLong("date_firstlaunch", 1).commit();
        tap(launch(), "Rate Now");
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zendetor.allunitcon", store.getDataString());
        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertNull(launch());
    }
}
