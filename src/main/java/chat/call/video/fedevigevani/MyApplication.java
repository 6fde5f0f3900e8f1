/*
 * Holds at most one app-open ad for the process. loadAd fetches an ad and stores it when loading
 * succeeds. showAdIfAvailable displays the stored ad, then drops it and calls the listener once
 * the ad is closed or cannot be shown. When nothing is loaded, the listener is called right away,
 * so the caller can carry on in either case.
 */
package chat.call.video.fedevigevani;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class MyApplication extends Application {

    private static final String LOG_TAG = "MyApplication";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Null until a load succeeds, and null again once a shown ad is dismissed or fails to show.
     */
    private AppOpenAd appOpenAd;

    /** Reklam kapaninca (ya da gosterilemeyince) cagrilir. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    // Acilis reklami yuklenir ve saklanir.
    public void loadAd(Context context) {
        AppOpenAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load is only logged. appOpenAd keeps its previous value, so if
                        // no ad was loaded, a later show takes the no-ad path.
                        Log.d(LOG_TAG, loadAdError.toString());
                    }
                });
    }

    // Yuklu reklam varsa gosterilir; yoksa listener hemen cagrilir.
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                listener.onShowAdComplete();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A show failure takes the same path as a dismissal, so the ad is dropped and the
                // listener still runs.
                onAdDismissedFullScreenContent();
            }
        });
        // The callback is set before show is called, so the dismissal cannot arrive before a
        // handler exists for it.
        appOpenAd.show(activity);
    }
}
