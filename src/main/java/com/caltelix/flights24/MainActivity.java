/*
 * Hosts a single WebView that shows either the URL passed in the launch intent's "key" extra or a
 * fixed default site, and switches between a loading overlay, the page and a no-connection panel.
 * The WebViewClient callbacks share the hasError flag. onPageStarted clears it and shows the
 * loader, onReceivedError sets it for main-frame failures and shows the retry panel, and
 * onPageFinished reveals the page only if no error was recorded. The Back key walks the WebView
 * history before closing the activity.
 */
package com.caltelix.flights24;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity {

    WebView WV;
    Button btn_no_internet;
    LinearLayout ll_no_internet;
    FloatingActionButton fab;
    /**
     * Set only by main-frame load errors and cleared at every page start. onPageFinished is also
     * called after a failed load, so this flag is what keeps the error panel from being replaced
     * by an empty page.
     */
    boolean hasError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        WV = findViewById(R.id.wv_market);
        ProgressBar progressBar = findViewById(R.id.pbar);
        ImageView image = findViewById(R.id.image_);
        GifImageView gifImage = findViewById(R.id.image__);
        LinearLayout ll_loading = findViewById(R.id.ll_);
        ll_no_internet = findViewById(R.id.ll_internet);
        btn_no_internet = findViewById(R.id.btn_no_internet);
        fab = findViewById(R.id.fab);

        WebSettings settings = WV.getSettings();

        settings.setJavaScriptEnabled(true);
        // DOM storage gives pages localStorage and sessionStorage, which WebView leaves off by
        // default.
        settings.setDomStorageEnabled( true );
        //저장된 이미지가 자동 로드 되도록
        settings.setLoadsImagesAutomatically(true);
        //javascript가 window.open()을 사용할 수 있도록
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //setUseWideViewPort(true) 부모화면보다 큰 화면일 경우 부모화면에 맞추기
        settings.setUseWideViewPort(true);
        //큰 화면 축소하여 부모화면에 맞추기
        settings.setLoadWithOverviewMode(true);

        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // Clearing the translucent flag and letting the window draw system bar backgrounds makes
        // the status bar show the app's own colour rather than a translucent overlay.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // The check is on extras as a whole, not on "key" itself. SplachActivity starts this
        // activity without extras, so that launch always takes the default branch.
        if (getIntent().getExtras() != null){
            WV.loadUrl(getIntent().getStringExtra("key"));
        }else {
            WV.loadUrl("https://travel-site.example");
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        btn_no_internet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always loads the default site, even when the failed page came from the
                // intent's URL. The onPageStarted that follows hides this panel again.
                WV.loadUrl("https://travel-site.example");
            }
        });


        WV.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts are ignored, so one broken
                // asset does not hide a page that otherwise loaded.
                if (!request.isForMainFrame()) return;
                hasError = true;

                fab.setVisibility(View.GONE);
                Log.e("FINISH3", "iiiiiiiiiiiii");
                WV.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                gifImage.setVisibility(View.GONE);
                ll_loading.setVisibility(View.GONE);
                ll_no_internet.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
                // The WebView stays hidden for every load, including link clicks and redirects,
                // while the GIF loader covers it.
                WV.setVisibility(View.GONE);
                hasError = false;
                Log.e("FINISH2", "iiiiiiiiiiiii");
                fab.setVisibility(View.GONE);

                gifImage.setVisibility(View.VISIBLE);
                ll_loading.setVisibility(View.VISIBLE);
                ll_no_internet.setVisibility(View.GONE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {


                super.onPageFinished(view, url);

                // If a main-frame error was recorded between start and finish, the no-internet
                // panel stays in place instead of the page being revealed.
                if (!hasError){

                    WV.setVisibility(View.VISIBLE);
                    Log.e("FINISH1", "iiiiiiiiiiiii");

                    progressBar.setVisibility(View.GONE);

                    image.setVisibility(View.GONE);
                    gifImage.setVisibility(View.GONE);
                    ll_loading.setVisibility(View.GONE);
                    ll_no_internet.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

        // Only key presses are handled; key-up events and other keys fall through to the
        // superclass.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (WV.canGoBack()) {
                        WV.goBack();
                    } else {
                        finish();
                    }
                    // Returning true consumes Back in both branches, so the default handling never
                    // runs as well.
                    return true;
            }
        }

        return super.onKeyDown(keyCode, keyEvent);
    }
}
