package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.findphone.RingPlayer;
import launcher.Phone;

/** The watch's "find phone" (0x80) rings the asset ringtone on the alarm stream and vibrates the phone. */
@RunWith(RobolectricTestRunner.class)
public class FindPhoneTest {

    /** The person at the watch presses a button; the phone takes it in (the app parses on its own thread) until done holds. */
    static void press(Phone phone, Watch watch, String button, BooleanSupplier done) throws Exception {
        watch.press(button);
        assertTrue(button, Phone.await(done));
        phone.run(1);
    }

    @Test
    public void watchButtonRingsAndVibratesThePhone() throws Exception {
        Watch watch = new Watch();
        Phone phone = BindWatchTest.bound(watch);
        Vibrator vibrator = (Vibrator) phone.app.getSystemService(Context.VIBRATOR_SERVICE);
        press(phone, watch, "findphone", () -> shadowOf(vibrator).isVibrating());
        assertTrue("ringing", RingPlayer.getInstance(phone.app).mediaPlayer.isPlaying());
        AudioManager audio = (AudioManager) phone.app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(Math.min(10, audio.getStreamMaxVolume(AudioManager.STREAM_ALARM)), audio.getStreamVolume(AudioManager.STREAM_ALARM));
    }
}
