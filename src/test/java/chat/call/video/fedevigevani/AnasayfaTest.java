/*
 * Robolectric tests for the main menu Anasayfa. Each test clicks one button and reads the intent
 * it starts from the activity's shadow. They cover the permission request made at start-up, the
 * call, video and chat screens, the store links, and the selfie button, which needs a front
 * camera.
 */
package chat.call.video.fedevigevani;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class AnasayfaTest {

    private Anasayfa anasayfa;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        anasayfa = Robolectric.setupActivity(Anasayfa.class);
        shadow = shadowOf(anasayfa);
        // Clearing drops anything Anasayfa started while it was being set up, so the first
        // getNextStartedActivity in a test sees only the intent from the click.
        shadow.clearNextStartedActivities();
    }

    /**
     * Returns null when the click started nothing, which the back-camera-only selfie check relies
     * on.
     */
    private Intent click(int button) {
        anasayfa.findViewById(button).performClick();
        return shadow.getNextStartedActivity();
    }

    @Test
    public void asksForCameraAndOverlayPermissions() {
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Anasayfa must ask with request code 3 and the pair CAMERA, SYSTEM_ALERT_WINDOW in that
        // order; changing either in the activity breaks this check.
        assertEquals(3, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA,
                Manifest.permission.SYSTEM_ALERT_WINDOW}, request.requestedPermissions);
    }

    @Test
    public void callVideoAndChatButtonsOpenTheirScreens() {
        Intent call = click(R.id.callBtn);
        assertEquals(Anasayfa2Activity.class.getName(), call.getComponent().getClassName());
        // The id extra tells Anasayfa2Activity which call it is: 1 for the call button and 2 for
        // video, which AramaTest maps to the voice and camera screens. The default 0 here would
        // mean the extra was missing.
        assertEquals(1, call.getIntExtra("id", 0));

        Intent video = click(R.id.videoBtn);
        assertEquals(Anasayfa2Activity.class.getName(), video.getComponent().getClassName());
        assertEquals(2, video.getIntExtra("id", 0));

        Intent chat = click(R.id.chatBtn);
        assertEquals(MesajlasmaActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void rateAndMoreOpenStorePages() {
        Intent rate = click(R.id.rateBtn);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=chat.call.video.fedevigevani",
                rate.getDataString());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // Masking with the expected flags checks that all three are set while still allowing other
        // flags.
        assertEquals(flags, rate.getFlags() & flags);

        Intent more = click(R.id.moreBtn);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("http://play.google.com/store/apps/developer?id=ExampleStudio",
                more.getDataString());
    }

    @Test
    public void selfieOpensCallOnlyWithFrontCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // With only a back camera, at index 0, the selfie click must start nothing.
        ShadowCamera.addCameraInfo(0, back);
        assertNull(click(R.id.selfieBtn));

        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        // After a front camera is added at index 1, getFrontCameraId must return 1, so the lookup
        // has to search past index 0.
        assertEquals(1, Anasayfa.getFrontCameraId());
        anasayfa.findViewById(R.id.selfieBtn).performClick();
        // The selfie screen is started for a result, with request code 0.
        ShadowActivity.IntentForResult selfie = shadow.getNextStartedActivityForResult();
        assertEquals(0, selfie.requestCode);
        assertEquals(Anasayfa2Activity.class.getName(), selfie.intent.getComponent().getClassName());
    }
}
