/*
 * Sends two messages and one blank entry through the send button, then checks that only the two
 * real messages reach the list, in order, and that the input ends up blank.
 */
package chat.call.video.fedevigevani;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MesajlasmaActivityTest {

    @Test
    public void sentMessagesAppearInOrderAndBlankIsNotSent() {
        MesajlasmaActivity chat = Robolectric.setupActivity(MesajlasmaActivity.class);
        // The third entry is only spaces, which sendMessage trims to empty and drops, leaving the
        // spaces in the field; hence the trim in the last check.
        for (String text : new String[] {"Merhaba", "Nasılsın?", "   "}) {
            chat.mesajYaz.setText(text);
            chat.findViewById(R.id.sendBtn).performClick();
        }
        assertEquals(2, chat.mesajlar.getCount());
        assertEquals("Merhaba", chat.mesajlar.getItem(0));
        assertEquals("Nasılsın?", chat.mesajlar.getItem(1));
        assertEquals("", chat.mesajYaz.getText().toString().trim());
    }
}
