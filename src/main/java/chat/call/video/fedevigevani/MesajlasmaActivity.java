/*
 * Keeps a chat log in memory. Each message typed in mesajYaz and sent is appended to an
 * ArrayAdapter that backs the ListView, and nothing is written anywhere else.
 */
package chat.call.video.fedevigevani;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class MesajlasmaActivity extends AppCompatActivity {

    public ArrayAdapter<String> mesajlar;

    public EditText mesajYaz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesajlasma);

        mesajYaz = findViewById(R.id.mesajYaz);

        mesajlar = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView)findViewById(R.id.mesajlar)).setAdapter(mesajlar);
    }

    // Yazilan mesaj listenin sonuna eklenir; bos mesaj gonderilmez.
    public void sendMessage(View view)
    {
        // Trimming means a message of only spaces counts as empty and is dropped, while kept text
        // loses its outer spaces; for example, "  hi " is added as "hi".
        String mesaj = mesajYaz.getText().toString().trim();
        if(mesaj.isEmpty()){
            return;
        }
        mesajlar.add(mesaj);
        // The field is cleared only after a message is added, so an input that is dropped stays in
        // the box as typed.
        mesajYaz.setText("");
    }

}
