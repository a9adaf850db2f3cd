/*
 * Starts the app's push-messaging and ad SDKs in a fixed order each time the process launches.
 * OneSignal starts first, using the app id from resources. Audience Network follows, then
 * AppLovin, with its consent and mediation settings made before its initializeSdk call. The last
 * part guards a shared mobileAds instance with two locks. The first lock decides whether to go on,
 * and the second runs setup and then picks the thread for the final step from runtime flags.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers;

import G2.l;

import kotlin.jvm.internal.Intrinsics;

import L2.C0;
import L2.D0_2;
import L2.a0_2;
import L2.r_2;

import M4.b_2;

import P2.h_2;

import android.app.Application;
import android.os.RemoteException;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.internal.ads.Hx;
import com.google.android.gms.internal.ads.Q7;
import com.google.android.gms.internal.ads.t7;
import com.google.android.gms.internal.ads.ta;
import com.onesignal.internal.OneSignalImp;

import k4.a_2;

import listeners.CallbackListener;

public class AppClass extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        String appId = getString(R.string.onesignal_app_id);
        // Throws before any SDK starts if the resource lookup yields null.
        Intrinsics.checkNotNullParameter(appId, "appId");
        ((OneSignalImp) b_2.a.a()).initWithContext(this, appId);
        AudienceNetworkAds.initialize(this);
        // Consent is recorded as granted on every launch, and it is set before initializeSdk below
        // so the SDK starts with it.
        AppLovinPrivacySettings.setHasUserConsent(true, this);
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new CallbackListener(3));
        D0_2 mobileAds = D0_2.e();
        // Returning here leaves onCreate early, but every SDK above has already been started.
        // While b or c is true the rest is skipped. b is set before the lock is released, so a
        // later caller finds it set.
        synchronized (mobileAds.a) {
            if (mobileAds.b) {
                return;
            }
            if (mobileAds.c) {
                return;
            }
            mobileAds.b = true;
        }
        synchronized (mobileAds.d) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                mobileAds.a(this);
                ((a0_2) mobileAds.f).Y(new C0(mobileAds, 0));
                ((a0_2) mobileAds.f).x2(new ta());
                ((l) mobileAds.g).getClass();
                ((l) mobileAds.g).getClass();
            } catch (RemoteException e) {
                // A RemoteException is only logged. Control then falls through to t7.a, which runs
                // whether or not the try block succeeded.
                h_2.h("MobileAdsSettingManager initialization failed", e);
            }
            t7.a(this);
            // Both branches also need the t7.ja setting to be true. The first flag that reads true
            // picks the executor. If neither does, mobileAds.o runs synchronously on the main
            // thread, where Application.onCreate is called.
            if (((Boolean) Q7.a.r()).booleanValue() && ((Boolean) r_2.d.c.a(t7.ja)).booleanValue()) {
                h_2.b("Initializing on bg thread");
                P2.c_2.a.execute(new a_2(mobileAds, 15, this));
            } else if (((Boolean) Q7.b.r()).booleanValue() && ((Boolean) r_2.d.c.a(t7.ja)).booleanValue()) {
                P2.c_2.b.execute(new Hx(mobileAds, 20, this));
            } else {
                h_2.b("Initializing on calling thread");
                mobileAds.o(this);
            }
        }
    }
}
