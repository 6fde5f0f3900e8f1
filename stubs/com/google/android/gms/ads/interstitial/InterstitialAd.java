// Stand-in for the Mobile Ads SDK's interstitial ad (see MobileAds): a load hands back a blank ad,
// and show() draws nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    /**
     * Shows nothing; the SDK displays the ad.
     */
    public void show(Activity activity) {
    }
}
