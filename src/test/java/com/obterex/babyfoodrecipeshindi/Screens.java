/*
 * Test helpers that start activities from real intents and tap adapter views, so screens open as
 * the app opens them.
 */
package com.obterex.babyfoodrecipeshindi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;

import org.robolectric.Robolectric;

/** Opens screens with the intents the app sends, and taps rows and tiles as a person would. */
final class Screens {
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a row and returns the intent of the screen that the tap opened, or null. */
    static Intent tap(Activity activity, AdapterView<?> view, int position) {
        // Clicks with no row view; the item listener still gets the position and id.
        view.performItemClick(null, position, position);
        // Runs posted work so a start made after the click is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Consumes the recorded intent; null if the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen that a tap leads to, with the tap's own intent. */
    static <T extends Activity> T follow(Class<T> screen, Activity activity, AdapterView<?> view, int position) {
        return open(screen, tap(activity, view, position));
    }
}
