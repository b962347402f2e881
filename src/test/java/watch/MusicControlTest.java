/*
 * Presses the watch's play/pause, next and previous keys and reads the media-button key events the
 * app broadcasts. The expected order is PLAY, NEXT, PREVIOUS for both key-down and key-up. It then
 * presses volume up and down and checks that the music stream moves from 5 to 6 and back to 5.
 */
package watch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import launcher.Phone;

/** The watch's music keys (0x82 {0 play/pause, 3 next, 4 previous}) press media buttons, {1, 2} turn the music up and down. */
@RunWith(RobolectricTestRunner.class)
public class MusicControlTest {

    @Test
    public void watchKeysPressMediaButtonsAndSetTheVolume() throws Exception {
        Watch watch = new Watch();
        Phone phone = BindWatchTest.bound(watch);
        AudioManager audio = (AudioManager) phone.app.getSystemService(Context.AUDIO_SERVICE);
        // The volume starts at 5, so one step up reads 6 and one step down reads 5 again.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        String[] buttons = {"music", "next", "previous"};
        for (int i = 0; i < buttons.length; i++) {
            // Each press waits until one more key-up has been broadcast than before; the lambda
            // needs this effectively final copy of i + 1.
            int pressed = i + 1;
            FindPhoneTest.press(phone, watch, buttons[i], () -> keys(phone, KeyEvent.ACTION_UP).size() == pressed);
        }
        // nothing plays, so play/pause is PLAY; each key goes down, then up
        List<Integer> sent = List.of(KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals(sent, keys(phone, KeyEvent.ACTION_DOWN));
        assertEquals(sent, keys(phone, KeyEvent.ACTION_UP));
        FindPhoneTest.press(phone, watch, "volumeup", () -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 6);
        FindPhoneTest.press(phone, watch, "volumedown", () -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 5);
    }

    /**
     * Returns the key codes of media-button broadcasts with the given action, in the order they
     * were sent.
     */
    private static List<Integer> keys(Phone phone, int action) {
        List<Integer> keys = new ArrayList<>();
        try {
            for (Intent sent : shadowOf(phone.app).getBroadcastIntents()) {
                // Broadcasts of any other action give null and are skipped.
                KeyEvent key = Intent.ACTION_MEDIA_BUTTON.equals(sent.getAction()) ? sent.getParcelableExtra(Intent.EXTRA_KEY_EVENT) : null;
                if (key != null && key.getAction() == action) keys.add(key.getKeyCode());
            }
        } catch (ConcurrentModificationException e) {
            keys.clear();   // the app's parser thread is sending one now: look again
        }
        return keys;
    }
}
