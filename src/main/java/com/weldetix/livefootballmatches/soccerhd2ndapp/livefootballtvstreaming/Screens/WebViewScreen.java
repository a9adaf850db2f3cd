/*
 * Shows the page named by the "URL" extra in a WebView with JavaScript, DOM storage and database
 * storage on and caching off. Banner and interstitial ad tasks are always posted on main-thread
 * handlers during onCreate. Back steps through the WebView's history before leaving the screen,
 * pause and resume are forwarded to the WebView, and onDestroy clears everything still pending on
 * both handlers.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;

import ads.AdManager;

import app.callbacks.FullscreenChromeClient;
import app.callbacks.WebBannerTask;

import web.PageClient;

public class WebViewScreen extends AppCompatActivity {
    public ProgressBar progressBar;
    public WebView webView;
    public Handler bannerHandler, interHandler;

    @Override
    public final void onBackPressed() {
        // Back first walks the page history; only when there is nothing to go back to does the
        // default handling close the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Unlike the other screens, the banner here is scheduled without checking the
        // "video_screen" preference.
        bannerHandler = new Handler(Looper.myLooper());
        int bannerDelay = Preferences.getInt( WebViewScreen.this, "banner_timer");
        AdManager.loadBanner(this, (LinearLayout) findViewById(R.id.banner_container));

        // The task is given the delay and 0, while the interstitial task below gets 1; each is
        // posted once after its delay in milliseconds.
        Runnable bannerTask = new WebBannerTask(WebViewScreen.this, bannerDelay, 0);

        bannerHandler.postDelayed(bannerTask, bannerDelay);

        interHandler = new Handler(Looper.myLooper());
        int interDelay = Preferences.getInt( WebViewScreen.this, "inter_timer");
        AdManager.loadInterstitial(this);
        Runnable interTask = new WebBannerTask(WebViewScreen.this, interDelay, 1);
        interHandler.postDelayed(interTask, interDelay);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(100);
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // With no cache, every load goes to the network rather than reusing stored responses.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);

        // Geolocation permission data is kept in the app's private files directory.
        webView.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());
        webView.setWebChromeClient(new FullscreenChromeClient(this));
        webView.setWebViewClient(new PageClient(this, 2));
        // Clears any remembered decisions about SSL certificate errors for this WebView before the
        // first load.
        webView.clearSslPreferences();
        String url = getIntent().getStringExtra("URL");
        webView.loadUrl(url);


    }


    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message posted to each handler, so no references
        // to the individual tasks are needed here.
        bannerHandler.removeCallbacksAndMessages(null);
        interHandler.removeCallbacksAndMessages(null);
    }
}
