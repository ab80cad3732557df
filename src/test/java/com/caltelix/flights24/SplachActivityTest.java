/*
 * Launches SplachActivity from the launch intent and checks that it shows the app name, starts
 * MainActivity only after a delay and finishes itself. startedWithin is shared with Launcher: it
 * polls wall-clock time for the next started activity. A back press before the hand-over must
 * finish the splash and start nothing.
 */
package com.caltelix.flights24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplachActivityTest {

    private static SplachActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(SplachActivity.class, launcher).setup().get();
    }

    /**
     * Sleeps 50 ms before each check and stops at the first intent found or once millis have
     * passed, returning null on timeout; each intent found is taken off Robolectric's started
     * list, so it is not seen twice.
     */
    static Intent startedWithin(Activity activity, long millis) throws InterruptedException {
        Intent started = null;
        for (long end = System.currentTimeMillis() + millis; started == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void launchShowsTheSplashThenStartsMainActivityAndFinishes() throws Exception {
        SplachActivity splash = launch();
        // The layout is the first child of the content frame, and its second child is the TextView
        // that must show app_name.
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), ((TextView) layout.getChildAt(1)).getText().toString());
        // Nothing is started during setup, so the hand-over to MainActivity is delayed.
        assertNull(shadowOf(splash).getNextStartedActivity());

        Intent next = startedWithin(splash, 5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backBeforeTheSecondFinishesAndStartsNothing() throws Exception {
        SplachActivity splash = launch();
        splash.onBackPressed();

        assertTrue(splash.isFinishing());
        // Waits two seconds to make sure no start comes after the back press.
        assertNull(startedWithin(splash, 2000));
    }
}
