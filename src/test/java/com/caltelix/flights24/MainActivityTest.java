/*
 * Builds MainActivity under Robolectric, then calls its WebViewClient callbacks by hand to check
 * which views are VISIBLE or GONE while the page starts, fails or finishes. It also checks the URL
 * loaded from the intent's "key" extra or the default site, the WebView settings, the no-internet
 * button's reload and the back key. Every test must call start first, since it fills the three
 * fields the other steps read.
 */
package com.caltelix.flights24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The URL the activity loads when it gets no "key" extra; the tests compare loaded URLs
     * against it.
     */
    private static final String SITE = "https://travel-site.example";

    private MainActivity activity;
    private WebView webView;
    private WebViewClient client;

    /**
     * Each call replaces all three fields with a fresh activity, so assertions after a second call
     * check only the newest one; a null intent carries no extras.
     */
    private void start(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.wv_market);
        client = shadowOf(webView).getWebViewClient();
    }

    /**
     * False means GONE, not INVISIBLE; the failure message is the view's resource entry name, so a
     * broken case names the view.
     */
    private void assertVisible(boolean visible, int... ids) {
        for (int id : ids) {
            assertEquals(activity.getResources().getResourceEntryName(id),
                    visible ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void loadsTheSiteWithJavaScriptAndDomStorageOrTheUrlItIsGiven() {
        start(null);
        assertEquals(SITE, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());

        String deal = "https://travel-site.example/deals";
        // A URL passed under the "key" extra is loaded instead of SITE.
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key", deal));
        assertEquals(deal, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void loadingViewsShowWhileThePageLoadsAndGiveWayToTheWebView() {
        start(null);
        client.onPageStarted(webView, SITE, null);
        // pbar and image_ are not checked here; after onPageFinished they must be GONE along with
        // the loading views.
        assertVisible(false, R.id.wv_market, R.id.fab, R.id.ll_internet);
        assertVisible(true, R.id.image__, R.id.ll_);

        client.onPageFinished(webView, SITE);
        assertVisible(true, R.id.wv_market);
        assertVisible(false, R.id.pbar, R.id.image_, R.id.image__, R.id.ll_);
    }

    @Test
    public void loadErrorShowsTheNoInternetBlockWhoseButtonLoadsTheSiteAgain() {
        start(null);
        boolean[] mainFrame = {false};
        // The proxy answers getUrl with SITE and every other call with mainFrame[0], which is what
        // isForMainFrame reads; the one-element array lets the test flip that answer after the
        // lambda is made.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(
                WebResourceRequest.class.getClassLoader(), new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(SITE) : mainFrame[0]);
        // A host-lookup error, the kind a device with no connection gets.
        WebResourceError error = new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_INTERNET_DISCONNECTED";
            }
        };

        // First round: the error is for a subresource, not the main frame, so the page must finish
        // normally and the no-internet block stays hidden.
        client.onPageStarted(webView, SITE, null);
        client.onReceivedError(webView, request, error);
        client.onPageFinished(webView, SITE);
        assertVisible(true, R.id.wv_market);
        assertVisible(false, R.id.ll_internet);

        // Second round: a main-frame error hides every loading and content view and leaves only
        // the no-internet block, and the onPageFinished that follows must not bring the WebView
        // back.
        mainFrame[0] = true;
        client.onPageStarted(webView, SITE, null);
        client.onReceivedError(webView, request, error);
        assertVisible(false, R.id.wv_market, R.id.fab, R.id.pbar, R.id.image_, R.id.image__, R.id.ll_);
        assertVisible(true, R.id.ll_internet);
        client.onPageFinished(webView, SITE);
        assertVisible(false, R.id.wv_market);

        // The button loads the site URL again, and the next onPageStarted hides the no-internet
        // block.
        activity.findViewById(R.id.btn_no_internet).performClick();
        assertEquals("https://travel-site.example", shadowOf(webView).getLastLoadedUrl());
        client.onPageStarted(webView, "https://travel-site.example", null);
        assertVisible(false, R.id.ll_internet);
    }

    @Test
    public void backKeyGoesBackInTheWebViewThenFinishes() {
        start(null);
        // Two history entries give the WebView a page to go back to, so the first back press goes
        // back in the WebView (one goBack call) and leaves the activity running; the second finds
        // no page to return to and finishes the activity.
        shadowOf(webView).pushEntryToHistory(SITE);
        shadowOf(webView).pushEntryToHistory(SITE + "/flights");

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
