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


        chronometer = (Chronometer)findViewById(R.id.chronometer);

        chronometer.start();

        // The raw sound loops until quitCallEvent stops and releases it.
        player = MediaPlayer.create(this, R.raw.ses);

        player.setLooping(true);
        player.start();
    }

    public void quitCallEvent(View view)
    {
        Intent hint = new Intent(Konusmasayfa.this, Anasayfa.class);
        startActivity(hint);
        chronometer.stop();
        // Stops only while playing, then always releases, so the player is not used after this.
        if(player.isPlaying()){
            player.stop();
        }
        player.release();

        finish();
    }

}
