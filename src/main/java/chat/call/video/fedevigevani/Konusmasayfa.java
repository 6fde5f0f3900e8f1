package chat.call.video.fedevigevani;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;

import androidx.appcompat.app.AppCompatActivity;

public class Konusmasayfa extends AppCompatActivity {



    public Chronometer chronometer;

    public MediaPlayer player;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konusmasayfa);


        chronometer = findViewById(R.id.chronometer);

        chronometer.start();

        // The raw sound loops until quitCallEvent, or leaving the screen another way, releases it.
        player = MediaPlayer.create(this, R.raw.ses);

        player.setLooping(true);
        player.start();
    }

    public void quitCallEvent(View view)
    {
        Intent anasayfa = new Intent(Konusmasayfa.this, Anasayfa.class);
        anasayfa.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(anasayfa);
        chronometer.stop();
        // Stops only while playing, then always releases; after this only onDestroy releases it again.
        if(player.isPlaying()){
            player.stop();
        }
        player.release();

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Back leaves without quitCallEvent; release stops the sound too.
        player.release();
    }

}
