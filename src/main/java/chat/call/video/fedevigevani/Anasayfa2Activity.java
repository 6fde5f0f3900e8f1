/*
 * Incoming-call screen that plays the device's default ringtone until the user answers or
 * declines. The "id" extra, 0 when it is absent, decides where accepting leads: 1 opens the voice
 * screen and 2 opens the camera screen. Each exit path stops the ringtone and finishes this
 * screen, and onStop also stops it whenever the screen leaves view.
 */
package chat.call.video.fedevigevani;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Anasayfa2Activity extends AppCompatActivity {

    Ringtone defaultRingtone;
    public MediaPlayer player;
    int id;

    @Override
    protected void onStop() {

        super.onStop();
        if(defaultRingtone != null) defaultRingtone.stop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anasayfa2);

        Intent intent = getIntent();
        // Reads the "id" extra, which is 0 when the launching intent does not carry it.
        id = intent.getIntExtra("id",0);

        // Null when the device has no default ringtone; the call then comes in silently.
        defaultRingtone = RingtoneManager.getRingtone(this, RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE));
        if(defaultRingtone != null) defaultRingtone.play();
    }

    public void acceptCallEvent(View view)
    {
        // Any other id, such as 0, does nothing here: the ringtone keeps playing and the screen
        // stays open.
        if(id == 1){
            Intent conint = new Intent(Anasayfa2Activity.this,Konusmasayfa.class);
            startActivity(conint);
            if(defaultRingtone != null) defaultRingtone.stop();
            finish();
        }
        else if(id == 2)
        {
            Intent camint = new Intent(Anasayfa2Activity.this,Kamerasayfa.class);
            startActivity(camint);
            if(defaultRingtone != null) defaultRingtone.stop();
            finish();
        }


    }

    public void denyCall(View view){

        Intent anasayfa = new Intent(Anasayfa2Activity.this,Anasayfa.class);
        // Returns to the home screen already in the back stack instead of stacking a new one.
        anasayfa.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(anasayfa);
        if(defaultRingtone != null) defaultRingtone.stop();
        finish();

    }
}
