/*
 * Shows the front camera's preview in a SurfaceView for the video call screen, using the
 * android.hardware.Camera API. The activity registers itself as the surface's callback, so the
 * camera is opened and attached when the surface appears and released when the surface goes away.
 * quitCallEvent also releases the camera and returns to Anasayfa.
 */
package chat.call.video.fedevigevani;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

public class Kamerasayfa extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final String TAG = "Kamerasayfa";

    /**
     * Null whenever no camera is held: before the surface first appears, after a surface is
     * destroyed, after quitting, or when the device has no front camera.
     */
    public Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kamerasayfa);

        SurfaceView preview = findViewById(R.id.preview);
        preview.getHolder().addCallback(this);
    }

    // On kamera varsa goruntusu ekranda gosterilir.
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            int cameraId = Anasayfa.getFrontCameraId();
            // A value of -1 from getFrontCameraId means there is no front camera, so the preview
            // stays empty and camera stays null.
            if (cameraId == -1) {
                return;
            }
            camera = Camera.open(cameraId);
        }
        try {
            // setPreviewDisplay must come before startPreview so frames have a surface to draw to.
            // An IOException is only logged, which leaves the camera open but not previewing.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "Preview failed", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Ekrandan cikinca kamera birakilir; surfaceCreated geri donunce yeniden acar.
        if(camera != null){
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void quitCallEvent(View view)
    {
        Intent anasayfa = new Intent(Kamerasayfa.this, Anasayfa.class);
        // CLEAR_TOP together with SINGLE_TOP returns to an existing Anasayfa in the task and
        // closes the screens above it, instead of stacking a new copy.
        anasayfa.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(anasayfa);
        // The camera is released here as well as in surfaceDestroyed. Nulling the field makes the
        // later surfaceDestroyed skip its release step, so the camera is not released twice.
        if(camera != null){
            camera.stopPreview();
            camera.release();
            camera = null;
        }

        finish();
    }

}
