/*
 * Checks that Settings keeps the URL and the signed-in user in storage that a new Settings
 * instance reads back, that signing in depends on a non-empty user id, and that isWakeUp is the
 * opposite of the tracking flag. Each test starts from empty storage, which the first assertions
 * in every test rely on. The last test swaps in a Toast shadow so the toast built by ViewToast has
 * a real text view whose text and colour can be read.
 */
package com.caltelix.flights24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built on the Robolectric application, so it reads and writes that application's storage.
     */
    private final Settings settings = new Settings(context);

    @Test
    public void savedUrlIsReadBackAlsoThroughANewSettings() {
        // With nothing saved the URL is the empty string, not null.
        assertEquals("", settings.getUrl());
        settings.saveUrl("https://travel-site.example/deals");

        assertEquals("https://travel-site.example/deals", settings.getUrl());
        // A second instance reads the same value, so the URL is kept in storage and not only in
        // the object.
        assertEquals("https://travel-site.example/deals", new Settings(context).getUrl());
    }

    @Test
    public void savedUserIsReadBackAndSignsInOnlyWithAnId() {
        assertFalse(settings.isLogin());
        UserModel user = new UserModel();
        // A user saved with an empty id still counts as not signed in.
        user.setUSER_ID("");
        settings.saveUserData(user);
        assertFalse(settings.isLogin());

        user.setUSER_ID("42");
        user.setNAME("Mina");
        user.setUSER_TYPE("client");
        settings.saveUserData(user);
        assertTrue(settings.isLogin());
        UserModel saved = settings.getUserData();
        assertEquals("42", saved.getUSER_ID());
        assertEquals("Mina", saved.getNAME());
        assertEquals("client", saved.getUSER_TYPE());
    }

    @Test
    public void wakesUpUntilTrackingIsSet() {
        // True with nothing saved, and only setting tracking to true turns it off.
        assertTrue(settings.isWakeUp());
        settings.setTRACKING(true);
        assertFalse(settings.isWakeUp());
        settings.setTRACKING(false);
        assertTrue(settings.isWakeUp());
    }

    /** Makes text toasts as Android does for an app that targets 29: with the platform's text toast view. */
    @Implements(Toast.class)
    public static class TextToastWithView extends ShadowToast {
        /**
         * Returns a Toast whose view holds android.R.id.message, so the test can read the text and
         * colour ViewToast puts on it.
         */
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = new Toast(context);
            toast.setDuration(duration);
            toast.setView(ToastPresenter.getTextToastView(context, text));
            return toast;
        }
    }

    @Test
    @Config(shadows = TextToastWithView.class)
    public void viewToastShowsALongToastInRed() {
        settings.ViewToast("No flights found");

        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast.getView().findViewById(android.R.id.message);
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals("No flights found", message.getText().toString());
        // ViewToast must show the message in red and for LENGTH_LONG.
        assertEquals(Color.RED, message.getCurrentTextColor());
    }
}
