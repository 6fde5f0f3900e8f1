/*
 * Home screen that sends button taps to the incoming-call screen or the messaging screen, and
 * shows an interstitial ad after each such tap once one has loaded. onCreate asks for camera and
 * overlay permissions, starts the ads SDK and loads one interstitial into gecis, which the three
 * call and chat handlers then read. The "id" extra tells the next screen what to do: 1 means a
 * voice call and 2 means a video call. Other handlers open store pages or, when a front camera
 * exists, start a video call.
 */
package chat.call.video.fedevigevani;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class Anasayfa extends AppCompatActivity {

    private static final String TAG = "Anasayfa";
    /**
     * Written only by the load callback: the ad on success, null on failure. The handlers show it
     * only when it is not null.
     */
    private InterstitialAd gecis;
    private static final int SELFIE_REQUEST = 0;
    /**
     * Request code that tags the permission request made in checkPermissions.
     */
    private final int REQUEST_ALL_PERMISSIONS = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anasayfa);


        // Izinler kons
        checkPermissions();

        // Ad Mob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Loading is asynchronous, so a tap that comes before the callback finds gecis null and
        // only logs.
        InterstitialAd.load(Anasayfa.this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {

                // The gecis reference will be null until
                // an ad is loaded.
                gecis = interstitialAd;
                Log.i(TAG, "onAdLoaded");


            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                gecis = null;
            }
        });

    }

    // Sesli arama
    public void callBtnEvent(View view) {
        // Anasayfa2Activity reads this "id": 1 leads to the voice screen once the call is
        // accepted.
        Intent intent = new Intent(Anasayfa.this,Anasayfa2Activity.class);
        intent.putExtra("id",1);
        startActivity(intent);

        // reklam gösteriş

        if (gecis != null) {
            // The next screen is started first, and the ad is then shown from this activity.
            gecis.show(Anasayfa.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }


    }
    // Görüntülü
    public void videoBtnEvent(View view) {
        // An "id" of 2 makes the accepted call open the camera screen.
        Intent intent = new Intent(Anasayfa.this,Anasayfa2Activity.class);
        intent.putExtra("id",2);
        startActivity(intent);

        // reklam gösteriş

        if (gecis != null) {
            gecis.show(Anasayfa.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    // Mesaj gönderme
    public void chatBtnEvent(View view) {
        // The chat screen gets an "id" of 3, and the ad step that follows is the same as in the
        // other handlers.
        Intent intent = new Intent(Anasayfa.this,MesajlasmaActivity.class);
        intent.putExtra("id",3);
        startActivity(intent);
        // reklam gösteriş

        if (gecis != null) {
            gecis.show(Anasayfa.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Uygulamayı Puanlama bilgisi kayit link uzerine donusturulur
     */
    public void rateBtn(View view) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=chat.call.video.fedevigevani");
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        // NO_HISTORY keeps the store page out of the back history, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        startActivity(intent);
    }

    public void moreBtn(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://play.google.com/store/apps/developer?id=ExampleStudio"));
        startActivity(intent);

    }

    public void launchSelfieCam(View v){
        // Returns -1 when no camera faces the front, and then nothing is started; an "id" of 2
        // makes the call a video call on that camera.
        int cameraId = getFrontCameraId();

        Log.i(TAG, "Camera ID: " + cameraId);

        if(cameraId != -1){
            Intent intent = new Intent();
            intent.setClass(this, Anasayfa2Activity.class);
            intent.putExtra("id",2);
            // The result is not used, because onActivityResult only passes it on to super.
            startActivityForResult(intent, SELFIE_REQUEST);
        }
    }

    /**
     * Walks the device cameras in index order and returns the first one that faces the front. For
     * example, with camera 0 facing back and camera 1 facing front, it returns 1. With no cameras
     * the loop never runs and the method returns -1.
     */
    static int getFrontCameraId(){
        Camera.CameraInfo ci = new Camera.CameraInfo();

        for(int i = 0; i < Camera.getNumberOfCameras(); i++){
            Camera.getCameraInfo(i, ci);
            if(ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i;
        }

        return -1; // No Camera Found!
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Kamera ve overlay izini kontrol edilir
     */
    public void checkPermissions(){
        int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionOverlay = ContextCompat.checkSelfPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW);
        List<String> listPermissionsNeeded = new ArrayList<>();
        // If either permission is missing, both are requested together. If both are granted, the
        // list stays empty and no request is made.
        if (permissionState != PackageManager.PERMISSION_GRANTED
                || permissionOverlay!=PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
            listPermissionsNeeded.add(Manifest.permission.SYSTEM_ALERT_WINDOW);

        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ALL_PERMISSIONS);
        }
    }
}
