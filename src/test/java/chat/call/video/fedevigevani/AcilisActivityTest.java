/*
 * Robolectric tests for the splash screen AcilisActivity, which drive the main looper's clock to
 * check when it moves on to Anasayfa. They check that the app name is shown, that no screen opens
 * before five seconds have passed, that consent has been answered by then, and that the main menu
 * opens once and not again.
 */
package chat.call.video.fedevigevani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AcilisActivityTest {

    @Test
    public void splashShowsNameThenOpensMainMenuOnceAfterFiveSeconds() {
        AcilisActivity splash = Robolectric.setupActivity(AcilisActivity.class);
        // The name is read as the first child of the content root, so the splash view must place
        // that TextView first.
        TextView name = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), name.getText().toString());

        ShadowActivity shadow = shadowOf(splash);
        // At 4900 ms, just under the five-second mark, nothing should have started yet, while the
        // consent answer posted to the main looper has already run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadow.getNextStartedActivity());
        assertTrue(GoogleMobileAdsConsentManager.getInstance(splash).canRequestAds());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(Anasayfa.class.getName(), next.getComponent().getClassName());
        // A further five seconds must start nothing more, so the timer and the consent path
        // together open Anasayfa only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void consentAnsweringAfterTheFiveSecondsOpensMainMenuOnce() {
        // Only create() runs, so the activity is not started or resumed before the clock jumps.
        AcilisActivity splash = Robolectric.buildActivity(AcilisActivity.class).create().get();
        // The clock moves past five seconds before any queued task runs, so the consent answer
        // arrives after the deadline; Anasayfa must still open exactly once.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(splash);
        assertEquals(Anasayfa.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadow.getNextStartedActivity());
    }
}
