/*
 * Wraps the User Messaging Platform's consent information behind one process-wide instance.
 * Callers get it with getInstance, run gatherConsent from an activity to refresh the consent
 * status and show the consent form if one is required, and then ask canRequestAds before loading
 * ads. A failed update and the form's dismissal both end in the same listener call, which gets the
 * error or null.
 */
package chat.call.video.fedevigevani;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Reklam izni (consent) toplanir; uygulamada tek ornek vardir.
 */
public class GoogleMobileAdsConsentManager {

    private static GoogleMobileAdsConsentManager instance;

    private final ConsentInformation consentInformation;

    /** Izin toplama bitince hata ile (ya da hata yoksa null ile) cagrilir. */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    private GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Synchronized so two threads cannot each build an instance. Once the first call has built it,
     * the context passed on later calls is not used.
     */
    public static synchronized GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    // Izin bilgisi guncellenir, gerekirse izin formu yuklenip gosterilir.
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        // The form step runs only after the update succeeds. An update failure skips the form and
        // goes straight to the listener with the error.
        consentInformation.requestConsentInfoUpdate(
                activity,
                new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        activity, listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }
}
