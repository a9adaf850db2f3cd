/*
 * Shows a stream in a full-screen WebView, either by loading the "url" extra as an address or, for
 * any other text, by wrapping it as embed markup inside a black, centred HTML page. Ad tasks are
 * scheduled like the video screen: the banner only when the stored "video_screen" string is "1",
 * the interstitial always. The WebView is set up only when the active network reports CONNECTED;
 * otherwise the no-connection view is shown. onDestroy blanks and destroys the WebView, removes
 * the pending ad tasks, queues a new interstitial load and finishes.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;

import ads.AdManager;
import ads.BaseActivity;

import app.callbacks.IframeBannerTask;

import web.PageClient;

public class iFrameScreen extends BaseActivity {
    /**
     * Holds either a web address or raw embed markup, depending on how it starts.
     */
    public String url;
    /**
     * Applied to the WebView as its user agent string; a null or empty value leaves the WebView's
     * default agent in place.
     */
    public String userAgent;
    public ProgressBar progressBar;
    /**
     * Stays null when there is no connection, which is why onDestroy checks it.
     */
    public WebView webView;
    public Handler bannerHandler, interHandler;
    /**
     * bannerTimer and bannerHandler stay null when the banner is not scheduled.
     */
    public IframeBannerTask bannerTimer, interTimer;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen is requested before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_iframe);
        // The banner is scheduled only when the stored "video_screen" string equals "1", and is
        // posted once after bannerDelay milliseconds.
        if (Preferences.getString(iFrameScreen.this,"video_screen").equals("1")) {
            bannerHandler = new Handler(Looper.myLooper());
            int bannerDelay = Preferences.getInt(iFrameScreen.this,"banner_timer");
            AdManager.loadBanner(this, (LinearLayout) findViewById(R.id.banner_container));

            bannerTimer = new IframeBannerTask(iFrameScreen.this, bannerDelay, 0);

            bannerHandler.postDelayed(bannerTimer, bannerDelay);
        }

        // The interstitial task is scheduled on every launch, whatever the network state.
        interHandler = new Handler(Looper.myLooper());
        int interDelay = Preferences.getInt(iFrameScreen.this,"inter_timer");
        AdManager.loadInterstitial(this);
        interTimer = new IframeBannerTask(iFrameScreen.this, interDelay, 1);
        interHandler.postDelayed(interTimer, interDelay);



        // A missing connectivity manager or no active network falls through to showNoConnection at
        // the end of the method.
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
            // Only the CONNECTED state proceeds; a network that is still connecting or is
            // suspended also leads to the no-connection view.
            if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                Intent intent = getIntent();
                // The intent must carry "url" whenever the device is online, since startsWith is
                // called on it without a null check.
                url = intent.getStringExtra("url");
                userAgent = intent.getStringExtra("agent");

                webView = findViewById(R.id.chrome_web_view);
                progressBar = findViewById(R.id.progressBar2);
                // A transparent background lets the layout behind show through until the page
                // paints its own background.
                webView.setBackgroundColor(Color.TRANSPARENT);

                webView.setFocusableInTouchMode(false);
                webView.setFocusable(false);
                webView.getSettings().setEnableSmoothTransition(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setSupportMultipleWindows(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
                // Lets media in the page start playing without the user tapping first, so an
                // embedded player can autoplay.
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                webView.getSettings().setUserAgentString(userAgent);
                if (url.startsWith("http")|| url.startsWith("www")){
                    // Load the URL into the WebView; one that starts with www gets https in front
                    webView.loadUrl(url.startsWith("www") ? "https://" + url : url);
                }else {
                    // anything else is embed markup and is wrapped into a page
                    String html = "<html>\n" +
                            "<head>\n" +
                            "    \n" +
                            "    <title>\n" +
                            "       Football Live\n" +
                            "    </title>\n" +
                            "\n" +
                            "    <meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=1, user-scalable=no\">\n" +
                            "  </head>\n" +
                            "\n" +
                            "<style>\n" +
                            "\n" +
                            "body{\n" +
                            "background-color: black;\n" +
                            "  font-family: monospace;\n" +
                            "  font-size: 20px;\n" +
                            "  display: flex;\n" +
                            "  align-items: center;\n" +
                            "  justify-content: center;\n" +
                            "  height: 100%;\n" +
                            "  margin:0;\n" +
                            "  padding: 0;\n" +
                            "  width: 100%;\n" +
                            "}\n" +
                            "#toggle{\n" +
                            "  visibility: hidden;\n" +
                            "  opacity: 0;\n" +
                            "  position: relative;\n" +
                            "  z-index: -1;\n" +
                            "}\n" +
                            "\n" +
                            "#toggle:checked ~ dialog {\n" +
                            "  display: block;\n" +
                            "}\n" +
                            "\n" +
                            "label{\n" +
                            "  background: skyblue;\n" +
                            "  color: white;\n" +
                            "  padding: .5em 1em;\n" +
                            "  border-radius: 4px;\n" +
                            "}\n" +
                            "@keyframes appear {\n" +
                            "  0%{\n" +
                            "    opacity: 0;\n" +
                            "    transform: translateY(-10px);\n" +
                            "  }\n" +
                            "}\n" +
                            "\n" +
                            "dialog{\n" +
                            "  animation: appear 350ms ease-in 1;\n" +
                            "  max-width: 500px;\n" +
                            "}\n" +
                            "\n" +
                            ".btn {\n" +
                            "  background-color: DodgerBlue;\n" +
                            "  border: none;\n" +
                            "  color: white;\n" +
                            "  padding: 12px 30px;\n" +
                            "  cursor: pointer;\n" +
                            "  font-size: 20px;\n" +
                            "}\n" +
                            "\n" +
                            "/* Darker background on mouse-over */\n" +
                            ".btn:hover {\n" +
                            "  background-color: RoyalBlue;\n" +
                            "}\n" +
                            "\n" +
                            "* {box-sizing: border-box;}\n" +
                            "body {font-family: Verdana, sans-serif;}\n" +
                            ".mySlides {display: none;}\n" +
                            "img {vertical-align: middle;}\n" +
                            "\n" +
                            "/* Slideshow container */\n" +
                            ".slideshow-container {\n" +
                            "  max-width: 1000px;\n" +
                            "  position: relative;\n" +
                            "  margin: auto;\n" +
                            "}\n" +
                            "\n" +
                            "/* Caption text */\n" +
                            ".text {\n" +
                            "  color: #f2f2f2;\n" +
                            "  font-size: 15px;\n" +
                            "  padding: 8px 12px;\n" +
                            "  position: absolute;\n" +
                            "  bottom: 8px;\n" +
                            "  width: 100%;\n" +
                            "  text-align: center;\n" +
                            "}\n" +
                            "\n" +
                            "/* Number text (1/3 etc) */\n" +
                            ".numbertext {\n" +
                            "  color: #f2f2f2;\n" +
                            "  font-size: 25px;\n" +
                            "  padding: 40px 40px;\n" +
                            "  position: absolute;\n" +
                            "  top: 0;\n" +
                            "}\n" +
                            "\n" +
                            "/* The dots/bullets/indicators */\n" +
                            ".dot {\n" +
                            "  height: 15px;\n" +
                            "  width: 15px;\n" +
                            "  margin: 0 2px;\n" +
                            "  background-color: #bbb;\n" +
                            "  border-radius: 50%;\n" +
                            "  display: inline-block;\n" +
                            "  transition: background-color 0.6s ease;\n" +
                            "}\n" +
                            "\n" +
                            ".active {\n" +
                            "  background-color: #717171;\n" +
                            "}\n" +
                            "\n" +
                            "/* Fading animation */\n" +
                            ".fade {\n" +
                            "  -webkit-animation-name: fade;\n" +
                            "  -webkit-animation-duration: 2.5s;\n" +
                            "  animation-name: fade;\n" +
                            "  animation-duration: 2.5s;\n" +
                            "}\n" +
                            "\n" +
                            "@-webkit-keyframes fade {\n" +
                            "  from {opacity: .4} \n" +
                            "  to {opacity: 1}\n" +
                            "}\n" +
                            "\n" +
                            "@keyframes fade {\n" +
                            "  from {opacity: .4} \n" +
                            "  to {opacity: 1}\n" +
                            "}\n" +
                            "\n" +
                            "/* On smaller screens, decrease text size */\n" +
                            "@media only screen and (max-width: 300px) {\n" +
                            "  .text {font-size: 11px}\n" +
                            "}\n" +
                            "\n" +
                            "</style>\n" +
                            "\n" +
                            "<div class=\"separator\"  style=\"clear: both; text-align: center; width: 100%;\">\n" +
                            "\n" +
                            "\n" + url +
                            "\n" +
                            "    \n" +
                            "\n" +
                            "\n" +
                            "\n" +
                            "</div>\n" +
                            "\n" +
                            "</html>";
                    // With a null base URL the markup loads with no page origin, so any relative
                    // addresses inside it do not resolve; the embed should use absolute URLs.
                    webView.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "utf-8", null);
                }


                // The same page client is installed whichever branch loaded the content.
                webView.setWebViewClient(new PageClient(this, 3));

                // Returning here skips the no-connection view that follows.
                return;
            }
        }

        // Reached when there is no connectivity manager, no active network, or a network that is
        // not connected.
        showNoConnection();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.loadUrl("");
            webView.destroy();
        }

        try {
            // The banner handler exists only when the banner was scheduled; the interstitial
            // handler is always created in onCreate.
            if (bannerHandler != null) {
                bannerHandler.removeCallbacks(bannerTimer);
            }
            interHandler.removeCallbacks(interTimer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An interstitial load is queued even as this screen is being destroyed.
        AdManager.loadInterstitial(this);
        finish();
    }
}
