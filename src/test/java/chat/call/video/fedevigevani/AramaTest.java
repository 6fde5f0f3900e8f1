/*
 * Robolectric tests for the call flow: the incoming call screen Anasayfa2Activity, the voice call
 * screen Konusmasayfa and the video call screen Kamerasayfa. Each test starts from the device set
 * up by Baslat.setUpDevice, then drives buttons, lifecycle steps, the back dispatcher or surface
 * callbacks. It checks which screen opens next, whether sound plays, and whether the media player
 * and camera are freed.
 */
package chat.call.video.fedevigevani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AramaTest {

    @Before
    public void setUpDevice() {
        // Runs before every test so that a ringtone setting, its media info for the shadow media
        // player and a non-zero ring volume are all in place.
        Baslat.setUpDevice(RuntimeEnvironment.getApplication());
    }

    /**
     * A null id builds the intent with no extra at all, to test the screen's behaviour when the
     * extra is missing.
     */
    private Anasayfa2Activity incomingCall(Integer id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Anasayfa2Activity.class);
        if (id != null) {
            intent.putExtra("id", id);
        }
        Anasayfa2Activity call = Robolectric.buildActivity(Anasayfa2Activity.class, intent).setup().get();
        // Asserted here so every test that starts from incomingCall begins with the ringtone
        // playing.
        assertTrue(call.defaultRingtone.isPlaying());
        return call;
    }

    private static void assertOpened(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void acceptOpensScreenOfCallAndDenyReturnsToMainMenu() {
        Anasayfa2Activity voice = incomingCall(1);
        voice.findViewById(R.id.acceptBtn).performClick();
        // Accepting id 1 must open the voice screen, stop the ringtone and finish the incoming
        // screen.
        assertOpened(Konusmasayfa.class, shadowOf(voice).getNextStartedActivity());
        assertFalse(voice.defaultRingtone.isPlaying());
        assertTrue(voice.isFinishing());

        Anasayfa2Activity video = incomingCall(2);
        video.findViewById(R.id.acceptBtn).performClick();
        assertOpened(Kamerasayfa.class, shadowOf(video).getNextStartedActivity());

        Anasayfa2Activity noId = incomingCall(null);
        noId.findViewById(R.id.acceptBtn).performClick();
        // With no id, accepting does nothing: no screen opens and the activity stays open, so deny
        // can still be pressed on it.
        assertNull(shadowOf(noId).getNextStartedActivity());
        assertFalse(noId.isFinishing());

        noId.findViewById(R.id.denyBtn).performClick();
        assertOpened(Anasayfa.class, shadowOf(noId).getNextStartedActivity());
        assertFalse(noId.defaultRingtone.isPlaying());
        assertTrue(noId.isFinishing());
    }

    @Test
    public void incomingCallWithoutDefaultRingtoneStillConnects() {
        // Clearing the ringtone setting checks that accept still opens the voice screen when there
        // is no default sound.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.RINGTONE, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Anasayfa2Activity.class);
        ActivityController<Anasayfa2Activity> controller =
                Robolectric.buildActivity(Anasayfa2Activity.class, intent.putExtra("id", 1)).setup();
        controller.get().findViewById(R.id.acceptBtn).performClick();
        assertOpened(Konusmasayfa.class, shadowOf(controller.get()).getNextStartedActivity());
        // Running pause, stop and destroy checks that tearing down a call screen without a
        // ringtone does not throw.
        controller.pause().stop().destroy();
    }

    @Test
    public void voiceCallLeftWithBackStopsSound() {
        ActivityController<Konusmasayfa> controller = Robolectric.buildActivity(Konusmasayfa.class).setup();
        // Back goes through the dispatcher so that registered back callbacks run, as they would on
        // a device.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // END is the shadow player's state after release, so destroying the screen must have
        // released the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(controller.get().player).getState());
    }

    @Test
    public void voiceCallCountsAndLoopsSoundUntilEnded() {
        Konusmasayfa call = Robolectric.setupActivity(Konusmasayfa.class);
        // The window manager's part: it tells the window that it shows, and only then does the
        // Chronometer tick.
        call.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // Idling runs whatever the visibility change posted before the clock is moved.
        shadowOf(Looper.getMainLooper()).idle();
        // Three seconds of looper time must show as 00:03, the chronometer's minutes:seconds
        // format.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", call.chronometer.getText().toString());
        assertTrue(call.player.isPlaying());
        // The player must loop so that the sound keeps going for the whole call.
        assertTrue(call.player.isLooping());

        call.findViewById(R.id.quitBtn).performClick();
        // Quitting must release the player, reaching END, as well as open the main menu and
        // finish.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(call.player).getState());
        assertOpened(Anasayfa.class, shadowOf(call).getNextStartedActivity());
        assertTrue(call.isFinishing());
    }

    @Test
    public void videoCallShowsFrontCameraUntilEnded() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // With one front camera at index 0, Kamerasayfa opens camera 0.
        ShadowCamera.addCameraInfo(0, front);
        Kamerasayfa call = Robolectric.setupActivity(Kamerasayfa.class);
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) call.findViewById(R.id.preview)).getFakeSurfaceHolder();
        // The test calls surfaceCreated on every registered callback itself, including
        // Kamerasayfa's, as the surface would when it appears.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = call.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        // The preview must be drawn into the very holder the surface handed over.
        assertSame(holder, shadowOf(camera).getPreviewDisplay());

        // Leaving the screen frees the camera, and coming back opens it again.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
            // Destroying the surface must release the first camera before surfaceCreated opens a
            // new one.
            assertTrue(shadowOf(camera).isReleased());
            callback.surfaceCreated(holder);
        }
        // Read again because surfaceDestroyed nulls the field and surfaceCreated stores a newly
        // opened camera.
        camera = call.camera;
        assertTrue(shadowOf(camera).isPreviewing());

        call.findViewById(R.id.quitBtn).performClick();
        // After quitting, the second camera must be stopped and released, and the main menu
        // opened.
        assertFalse(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(camera).isReleased());
        assertOpened(Anasayfa.class, shadowOf(call).getNextStartedActivity());
    }
}
