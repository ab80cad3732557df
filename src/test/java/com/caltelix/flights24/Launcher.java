/*
 * Starts the app from the package's launch intent as Android's launcher would, waits for the first
 * screen to start another, then starts that one too. On the second screen it prints the URL the
 * WebView was asked to load and the ids of the views shown at start, after page start and after
 * page finish. The page callbacks are called by hand on the WebView's client, in the order a real
 * load would fire them, because nothing else drives them here.
 */
package com.caltelix.flights24;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher would, with Robolectric as the Android host, and prints what
 * shows. Run by the README's start command; its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent resolves to the activity the manifest marks as the launcher entry, so
        // no screen class is named here.
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));

        // Polls for up to five seconds because the first screen hands over after a delay rather
        // than during setup; null means it started nothing in that time.
        Intent next = SplachActivityTest.startedWithin(splash, 5000);
        if (next == null) {
            throw new AssertionError("the splash started no screen");
        }
        System.out.println(splash.getClass().getSimpleName() + " finished: " + splash.isFinishing()
                + ", hands over to " + next.getComponent().getShortClassName());

        Activity main = start(next);
        WebView webView = main.findViewById(R.id.wv_market);
        String url = shadowOf(webView).getLastLoadedUrl();
        System.out.println("WebView loads " + url);
        printShown(main, "at start");
        // The client is the one the activity set on its WebView, so calling it by hand runs the
        // app's own loading logic.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, url, null);
        printShown(main, "page started");
        client.onPageFinished(webView, url);
        printShown(main, "page finished");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the intent names a class that is not an
        // Activity; setup() then takes the screen through create, start and resume.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void printShown(Activity activity, String when) {
        StringBuilder shown = new StringBuilder(when + ", shown:");
        // android.R.id.content is the frame that holds the inflated layout, so the walk covers
        // every view the activity set.
        collectShown(activity.findViewById(android.R.id.content), shown);
        System.out.println(shown);
    }

    private static void collectShown(View view, StringBuilder shown) {
        // Views with no id are skipped because getResourceEntryName cannot name them, and the
        // content frame itself is left out; isShown also checks every ancestor, so children of a
        // hidden group are walked but not printed.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content && view.isShown()) {
            shown.append(' ').append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShown(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
