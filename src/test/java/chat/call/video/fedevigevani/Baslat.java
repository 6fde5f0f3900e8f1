package chat.call.video.fedevigevani;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Starts the app as a device does: the launcher activity that the manifest names, with the
 * device's default ringtone and the media info of res/raw/ses set. Run: mvn -B test -Dtest=Baslat
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {

    /** What a device has: a default ringtone (res/raw/ses here) heard at ring volume. */
    static void setUpDevice(Context context) {
        // The ringtone URI points at res/raw/ses through its resource id.
        String ses = "android.resource://" + context.getPackageName() + "/" + R.raw.ses;
        Settings.System.putString(context.getContentResolver(), Settings.System.RINGTONE, ses);
        // MediaInfo(1000, 0) gives a 1000 ms clip with no preparation delay, tied to this exact
        // URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ses), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Flags 0 change the ring volume to 5 without showing UI or playing a sound.
        context.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        setUpDevice(context);

        // The launcher comes from the manifest, so renaming the splash screen needs no change
        // here. If there is no launcher activity, launch is null and this throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started: " + launcher.getSimpleName());

        // Five seconds is the splash delay checked in AcilisActivityTest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Null when nothing was started, which prints "none".
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Next screen: "
                + (next == null ? "none" : next.getComponent().getShortClassName()));
    }
}
