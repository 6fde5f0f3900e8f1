package chat.call.video.fedevigevani;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AcilisActivity extends AppCompatActivity {

    private static final String LOG_TAG = "AcilisActivity";

    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    // Acilis diyalogunun counter
    private static final long COUNTER_TIME_MILLISECONDS = 5000;
    private long secondsRemaining;
    private CountDownTimer countDownTimer;

    /** gatherConsent geri dondu mu? */
    private boolean isConsentGathered;

    /** Mobile Ads SDK initialize  yapılmış mı?  */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acilis);

        // Acilis diyalogunun sayac koyma
        createTimer(COUNTER_TIME_MILLISECONDS);

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(
                getApplicationContext());

        googleMobileAdsConsentManager.gatherConsent(
                AcilisActivity.this,
                consentError -> {
                    if (consentError != null) {
                        // Consent gathering failed.
                        Log.w(
                                LOG_TAG,
                                String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
                    }
                    isConsentGathered = true;

                    // Google Mobile Ads SDK alabiliriz
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }

                    // Sayac ve reklam bittiyse ana sayfaya gecilir
                    if (secondsRemaining <= 0) {
                        // If the timer and its ad step have already finished, this callback is the
                        // one that moves on; otherwise the ad step does, once it is over.
                        startMainActivity();
                    }
                }
        );

        // SDK initialize en başta ise SDK initialize
        if (googleMobileAdsConsentManager.canRequestAds()) {
            // Consent stored from an earlier launch can allow ads before gatherConsent calls back,
            // so the SDK is started here without waiting.
            initializeMobileAdsSdk();
        }

    }

    // Counter baslatilir.
    // sayac bitti mi kontrolu var
    private void createTimer(long milliseconds) {
        countDownTimer =
                new CountDownTimer(milliseconds, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Adds one so the shown count rounds up: with 4,300 ms left, toSeconds
                        // gives 4 and the field holds 5, so it only reaches zero after the ad step.
                        secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
                    }

                    @Override
                    public void onFinish() {
                        ((MyApplication) getApplication()).showAdIfAvailable(
                                AcilisActivity.this,
                                new MyApplication.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete() {
                                        // Set to zero once the ad is over, so a consent callback
                                        // that arrives later, and only then, opens the main page.
                                        secondsRemaining = 0;
                                        if (isConsentGathered) {
                                            startMainActivity();
                                        }
                                    }
                                });
                    }
                };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    // Mobile Ads SDK initialize edilir.
    private void initializeMobileAdsSdk() {
        // getAndSet makes this run at most once, although it is called both from the consent
        // callback and straight after gatherConsent in onCreate.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);

        // Load an ad.
        ((MyApplication) getApplication()).loadAd(this);
    }

    /**
     * Runs once, from whichever of the consent callback and the ad step ends last.
     */
    public void startMainActivity() {

        Intent anasayfa = new Intent(AcilisActivity.this,Anasayfa.class);
        startActivity(anasayfa);

    }
}
