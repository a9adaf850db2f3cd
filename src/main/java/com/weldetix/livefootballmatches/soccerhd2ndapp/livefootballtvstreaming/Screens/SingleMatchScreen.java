/*
 * Shows one match. It reads the stream and display details from the launching Intent. For the
 * "URLPHP" channel type it loads the stream page into an embedded WebView while a progress dialog
 * is up; any other type, or any setup failure, closes the dialog or skips the load and shows an
 * interstitial ad instead. It then fills the header views, renders the description HTML in a
 * second WebView, and compares the match start with the device clock to either blink a live badge
 * or start a countdown. The stream WebView is torn down in both onPause and onDestroy, and the
 * countdown is cancelled in onDestroy.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import runnables.DismissDialogRunnable;

import ads.AdManager;
import ads.BaseActivity;
import ads.ActionClickListener;

import app.callbacks.SingleMatchClickListener;
import callbacks.DefaultWebViewClient;
import app.callbacks.LiveCountdownTimer;
import app.callbacks.StreamWebViewClient;

import app.ui.binding.WebPageBindingBase;

import com.squareup.picasso.Picasso;

public class SingleMatchScreen extends BaseActivity {
    /**
     * These static fields are overwritten in every onCreate from Intent extras, so they hold the
     * values of the most recently created screen and can be read without an instance.
     */
    public static String channelUrl;
    public static String mainUrl;
    public static String origin;
    public static String userAgent;
    public WebPageBindingBase binding;
    /**
     * Set only when the match has not started; onDestroy cancels it.
     */
    public CountDownTimer countdownTimer;
    /**
     * Null until the URLPHP branch looks it up, and null again after onPause or onDestroy releases
     * it.
     */
    public WebView webView;
    public String packageName = "";
    public int attempts = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the binding calls further down in onCreate.
        this.binding = (WebPageBindingBase) databinding.ViewBinder.setContentView(this, R.layout.activity_match_details_onematch);
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Intent intent = getIntent();
        // The extras go into the static fields, and link and agent keep local copies for the
        // WebView setup below.
        channelUrl = intent.getStringExtra("channel_url");
        userAgent = intent.getStringExtra("agent");
        origin = intent.getStringExtra("origin");
        mainUrl = intent.getStringExtra("main");
        // A null channel_type throws at the equals check below; the catch block then shows the
        // interstitial.
        String channelType = intent.getStringExtra("channel_type");
        String link = channelUrl;
        String agent = userAgent;
        try {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Wait...\nFetching Match Details");
            progressDialog.setTitle("Fecth Data");
            progressDialog.show();
            // Posts DismissDialogRunnable with this dialog to run 12000 ms later on the current
            // thread's looper; the same dialog is also passed to the stream client.
            new Handler(Looper.myLooper()).postDelayed(new DismissDialogRunnable(progressDialog, 6), 12000L);
            if (channelType.equals("URLPHP")) {
                // Releases any earlier stream WebView before the layout's WebView is looked up
                // again; exceptions during the release are ignored.
                if (webView != null) {
                    try {
                        webView.clearHistory();
                        this.webView.clearCache(true);
                        this.webView.clearView();
                        this.webView.destroy();
                        this.webView = null;
                    } catch (Exception unused) {
                    }
                }
                this.webView = (WebView) findViewById(R.id.WebView);
                // Captures the WebView's built-in agent so that an empty agent extra falls back to
                // it, and the static userAgent then records the agent actually in use.
                String defaultAgent = this.webView.getSettings().getUserAgentString();
                if (agent.isEmpty()) {
                    this.webView.getSettings().setUserAgentString(defaultAgent);
                    userAgent = defaultAgent;
                } else {
                    this.webView.getSettings().setUserAgentString(agent);
                }
                this.webView.setBackgroundColor(Color.TRANSPARENT);
                this.webView.setFocusableInTouchMode(false);
                this.webView.setFocusable(false);
                this.webView.getSettings().setEnableSmoothTransition(true);
                this.webView.getSettings().setDefaultTextEncodingName("UTF-8");
                // These settings let the page run scripts, open windows, keep DOM storage and
                // start media without a user gesture.
                this.webView.getSettings().setJavaScriptEnabled(true);
                this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                this.webView.getSettings().setSupportMultipleWindows(true);
                this.webView.getSettings().setDomStorageEnabled(true);
                this.webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
                this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                this.webView.loadUrl(link);
                this.webView.setWebViewClient(new StreamWebViewClient(this, link, progressDialog));
            } else {
                // Other channel types close the dialog at once, and the interstitial is shown
                // whichever way the two preference flags are set.
                progressDialog.dismiss();
                String rewardPriority = Preferences.getString(this, "admob_reward_priority");
                String showReward = Preferences.getString(this, "show_inter_or_reward");
                if (rewardPriority.equals("1") && showReward.equals("1")) {
                    AdManager.showInterstitial(this);
                } else {
                    AdManager.showInterstitial(this);
                }
            }
        } catch (Exception ex) {
            // Any exception in the setup above, including null extras, ends here and shows the
            // interstitial in the same way.
            ex.printStackTrace();
            String rewardPriority = Preferences.getString(this, "admob_reward_priority");
            String showReward = Preferences.getString(this, "show_inter_or_reward");
            if (rewardPriority.equals("1") && showReward.equals("1")) {
                AdManager.showInterstitial(this);
            } else {
                AdManager.showInterstitial(this);
            }
        }
        Integer.parseInt(intent.getStringExtra("cUrl"));
        String bannerSingle = Preferences.getString(this, "single_channel");
        // The banner appears only when the single_channel preference is exactly "1".
        if (bannerSingle.equals("1")) {
            AdManager.showBanner(this, (LinearLayout) findViewById(R.id.adContainerView));
        }
        this.packageName = Preferences.getString(this, "package_name");
        // Each SingleMatchClickListener gets this activity and a distinct index from 0 to 3, one
        // per view.
        this.binding.backButton.setOnClickListener(new SingleMatchClickListener(this, 0));
        this.binding.shareButton.setOnClickListener(new SingleMatchClickListener(this, 1));
        this.binding.favoriteButton.setOnClickListener(new SingleMatchClickListener(this, 2));
        Picasso.get().load(intent.getStringExtra("channel_image")).into(this.binding.channelImage);
        this.binding.categoryText.setOnClickListener(new SingleMatchClickListener(this, 3));
        String timeLabel = "Time : " + intent.getStringExtra("livetime");
        this.binding.timeText.setText(timeLabel);
        this.binding.categoryText.setText(intent.getStringExtra("category_name"));
        this.binding.channelNameText.setText(intent.getStringExtra("channel_name"));
        this.binding.descriptionView.setBackgroundColor(Color.TRANSPARENT);
        // The description extra is inserted as-is into a fixed page with centred 15px
        // black-on-white text and hidden overflow, and is loaded with no base URL.
        this.binding.descriptionView.loadDataWithBaseURL(null, "<html><head><style data=\"text/css\">a {\n      color: red;\n      }body{width: 100%;color: #000000;background-color:#ffffff;text-align:center;font-size:15px;margin-left:0px;margin:0px;padding:0px;overflow-x:hidden;overflow-y:hidden;}</style></head><body>" + intent.getStringExtra("channel_description") + "</body></html>", "text/html; charset=UTF-8", "utf-8", null);
        String liveTime = intent.getStringExtra("livetime");
        // livetime must match dd-MM-yyyy HH:mm. On a parse failure the trace is printed and
        // matchDate stays null.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        Date matchDate = null;
        try {
            matchDate = sdf.parse(liveTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date now = null;
        // The device's current time is formatted as dd/MM/yyyy HH:mm:ss and parsed back, which
        // gives a Date at whole-second precision in the default time zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            StringBuilder sb = new StringBuilder();
            Object[] dayArgs = {Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH))};
            sb.append(String.format("%02d", dayArgs)).append("/");
            Object[] monthArgs = {Integer.valueOf(calendar.get(Calendar.MONTH) + 1)};
            sb.append(String.format("%02d", monthArgs)).append("/");
            Object[] yearArgs = {Integer.valueOf(calendar.get(Calendar.YEAR))};
            sb.append(String.format("%02d", yearArgs)).append(" ");
            Object[] hourArgs = {Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY))};
            sb.append(String.format("%02d", hourArgs)).append(":");
            Object[] minuteArgs = {Integer.valueOf(calendar.get(Calendar.MINUTE))};
            sb.append(String.format("%02d", minuteArgs)).append(":");
            Object[] secondArgs = {Integer.valueOf(calendar.get(Calendar.SECOND))};
            now = simpleDateFormat.parse(sb.append(String.format("%02d", secondArgs)).toString());
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        // A positive value means the clock has passed the start. For example, a start of 18:30 and
        // a current time of 18:31:30 give 90 seconds; zero or a negative value means the match has
        // not started.
        long secondsSinceStart = TimeUnit.MILLISECONDS.toSeconds(now.getTime() - matchDate.getTime());
        // Truncates the start to whole seconds by dividing by 1000 and multiplying back. For
        // example, 1234567 ms becomes 1234000 ms.
        matchDate.setTime(1000 * Long.parseLong(Long.toString(matchDate.getTime() / 1000)));
        // This is the absolute epoch time of the start, and it is passed as both timer arguments.
        long futureMillis = matchDate.getTime();
        // Exactly zero counts as not started and goes to the countdown branch.
        if (secondsSinceStart > 0) {
            // Fades the badge from transparent to opaque over 300 ms and reverses, repeating
            // forever, so it blinks.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(300L);
            anim.setStartOffset(20L);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            this.binding.liveBadge.startAnimation(anim);
            this.binding.liveBadge.setBackgroundColor(Color.RED);
            this.binding.liveBadge.setText("🔴 LIVE");
            this.binding.liveBadge.setTextColor(Color.WHITE);
        } else {
            // The started timer is kept in the field so that onDestroy can cancel it.
            this.countdownTimer = new LiveCountdownTimer(this, futureMillis, futureMillis).start();
        }
        this.binding.descriptionView.getSettings().setJavaScriptEnabled(true);
        this.binding.descriptionView.requestFocusFromTouch();
        this.binding.descriptionView.setWebViewClient(new DefaultWebViewClient());
        // The watch button listener receives the launching Intent, so it sees the same extras.
        this.binding.watchButton.setOnClickListener(new ActionClickListener(this, 4, intent));
        String showMediation = Preferences.getString(this, "is_mediation");
        String adMob = Preferences.getString(this, "admob_native_priority");
        String appLovin = Preferences.getString(this, "applovin_native_priority");
        String meta = Preferences.getString(this, "meta_native_priority");
        // The native ad is shown if any one of these four preference values is exactly "1".
        if (showMediation.equals("1") || adMob.equals("1") || appLovin.equals("1") || meta.equals("1")) {
            AdManager.showNative((FrameLayout) findViewById(R.id.fl_adplaceholder), this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the countdown from ticking after the screen is gone.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        // In the normal lifecycle onPause runs first and already nulls webView, so this usually
        // finds nothing to release.
        if (webView != null) {
            try {
                webView.clearHistory();
                this.webView.clearCache(true);
                this.webView.clearView();
                this.webView.destroy();
                this.webView = null;
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clears the page's history and cache, then destroys and nulls the view each time the
        // activity leaves the foreground; exceptions during this are ignored.
        if (webView != null) {
            try {
                webView.clearHistory();
                this.webView.clearCache(true);
                this.webView.clearView();
                this.webView.destroy();
                this.webView = null;
            } catch (Exception unused) {
            }
        }
    }
}
