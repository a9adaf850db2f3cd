/*
 * Startup screen. It registers a Firebase messaging task, then checks for an active network
 * connection. If there is none it calls showNoConnection; otherwise it posts a JSON config request
 * through Volley, with SplashConfigCallback handling both success and error. showConfiguredAd uses
 * stored preference flags to open a custom interstitial dialog, show an in-layout promo card, or
 * continue through openNextScreen after a 1.5 s delay.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens;

import A1.h_2;

import com.android.volley.toolbox.Volley;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import tasks.DelayedRunnable;

import java.util.ArrayList;

import ads.BaseActivity;

import org.json.JSONObject;

import app.callbacks.SplashConfigCallback;
import app.callbacks.CustomAdCloseListener;
import app.callbacks.UrlClickListener;

import app.ui.binding.ButtonItemBinding;

import com.squareup.picasso.Picasso;

@SuppressLint("CustomSplashScreen")
public class SplashScreen extends BaseActivity {
    public ButtonItemBinding binding;
    /**
     * Static lists shared across the process; onCreate clears categories and leagues but leaves
     * otherCategories as is.
     */
    public static final ArrayList categories = new ArrayList();
    public static final ArrayList leagues = new ArrayList();
    public static final ArrayList otherCategories = new ArrayList();

    /**
     * Posts DelayedRunnable with code 7 to run 1500 ms later on the current thread's looper.
     */
    public final void openNextScreen() {
        new Handler(Looper.myLooper()).postDelayed(new DelayedRunnable(this, 7), 1500L);
    }

    public final void showConfiguredAd() {
        try {
            String c_inter_show = Preferences.getString(this, "c_inter_show");
            String c_inter_title = Preferences.getString(this, "c_inter_title");
            String c_inter_image = Preferences.getString(this, "c_inter_image");
            String c_inter_url = Preferences.getString(this, "c_inter_url");
            String c_inter_enter = Preferences.getString(this, "c_inter_enter");
            String btn = Preferences.getString(this, "btn_text");
            // With enter=1 and show=1 the dialog opens. With enter other than 1 and show=1 the
            // promo card appears with its close icon. Every other combination hides the card and
            // moves on to the next screen.
            if (c_inter_enter.equalsIgnoreCase("1") && c_inter_show.equalsIgnoreCase("1")) {
                showInterstitialDialog(c_inter_url, c_inter_title, btn);
            } else {
                if (c_inter_enter.equalsIgnoreCase("1")) {
                    // The close icon is hidden when enter is 1; in that case the card is also
                    // hidden further down, so the icon is never seen.
                    this.binding.icon.setVisibility(View.GONE);
                } else {
                    this.binding.icon.setVisibility(View.VISIBLE);
                }
                if (!c_inter_enter.equalsIgnoreCase("1") && c_inter_show.equalsIgnoreCase("1")) {
                    this.binding.titleText.setText(c_inter_title);
                    Picasso.get().load(c_inter_image).into(this.binding.badge);
                    // Three views open the same URL, and each listener gets a different index from
                    // 0 to 2.
                    this.binding.actionButton.setOnClickListener(new UrlClickListener(this, c_inter_url, 0));
                    this.binding.titleText.setOnClickListener(new UrlClickListener(this, c_inter_url, 1));
                    this.binding.badge.setOnClickListener(new UrlClickListener(this, c_inter_url, 2));
                    this.binding.icon.setOnClickListener(new CustomAdCloseListener(this, 5));
                    this.binding.container.setVisibility(View.VISIBLE);
                } else {
                    this.binding.container.setVisibility(View.GONE);
                    openNextScreen();
                }
            }
        } catch (Exception e) {
            // Any exception while reading preferences or updating views still continues to the
            // next screen.
            openNextScreen();
        }
    }

    /**
     * The dialog cannot be cancelled, so its action button is the only way out that this code sets
     * up.
     */
    public final void showInterstitialDialog(String c_inter_url, String msg, String btn) {
        try {
            Dialog customDialog = new Dialog(this);
            customDialog.setCancelable(false);
            customDialog.setContentView(R.layout.layout_interstitialdialog);
            customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // The dialog is 90% of the screen width, so 1080 px becomes 972 px; its height wraps
            // the content.
            int width = (int) (displayMetrics.widthPixels * 0.9d);
            customDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView messageView = (TextView) customDialog.findViewById(R.id.tv_msg);
            messageView.setText(msg);
            Button actionButton = (Button) customDialog.findViewById(R.id.action_button);
            actionButton.setText(btn);
            actionButton.setOnClickListener(new UrlClickListener(this, c_inter_url, 3));
            if (customDialog.getWindow() != null) {
                customDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            }
            customDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure while building the dialog is reported with a no-connection toast.
            Toast.makeText(this, "No internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseMessaging firebaseMessaging;
        // Takes the FirebaseMessaging class lock while getting the instance for the default
        // FirebaseApp.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        h_2 continuation = new h_2();
        firebaseMessaging.h.onSuccessTask(continuation);
        this.binding = (ButtonItemBinding) databinding.ViewBinder.setContentView(this, R.layout.activity_splash);
        this.binding.subtitleText.setText("Versions : 10.0.0");
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service, no active network, or a network not in the CONNECTED state all
        // count as offline, and onCreate stops before the config request.
        if (cm == null || cm.getActiveNetworkInfo() == null || cm.getActiveNetworkInfo().getState() != NetworkInfo.State.CONNECTED) {
            showNoConnection();
            return;
        }
        categories.clear();
        leagues.clear();
        JSONObject jsonObject = new JSONObject();
        // The non-null empty JSONObject body makes Volley send this request as a POST, and the
        // same callback class receives both the response and the error.
        Volley.newRequestQueue(getApplicationContext()).add(new com.android.volley.toolbox.JsonObjectRequest("https://config.example/api/details-v7.php?apipoint=futsports", jsonObject, new SplashConfigCallback(this), new SplashConfigCallback(this)));
    }
}
