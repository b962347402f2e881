/*
 * Applies audio focus changes to a RingPlayer. Transient or full loss pauses playback and cancels
 * vibration. Gain resumes both. A focus value of 0 or 2 stops everything.
 */
package app.findphone;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import com.fentevia.funkeep.main.App;

public final class RingFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final RingPlayer ringPlayer;

    public RingFocusListener(RingPlayer ringPlayer) {
        this.ringPlayer = ringPlayer;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        RingPlayer ringPlayer = this.ringPlayer;
        ringPlayer.getClass();
        Log.d("FindPhoneAndCall", "onAudioFocusChange:" + focusChange);
        switch (focusChange) {
            // Values not listed, such as -3 (loss where ducking is allowed), leave playback
            // unchanged.
            default: {
                return;
            }
            case -1:
            case -2: {
                Log.d("FindPhoneAndCall", "pauseRingAndVib");
                MediaPlayer mediaPlayer = ringPlayer.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                Vibrator vibrator = ringPlayer.vibrator;
                if (vibrator != null) {
                    vibrator.cancel();
                    // Nulling the vibrator keeps stopRingAndVibrate from cancelling it again.
                    ringPlayer.vibrator = null;
                }
                return;
            }
            case 0:
            case 2:
                ringPlayer.stopRingAndVibrate();
                return;
            case 1: {
                // Playback resumes only if a player still exists, but a new vibrator is always
                // fetched. The pattern {500, 500} with repeat index 0 waits 500 ms, vibrates 500
                // ms, and loops until cancelled.
                Log.d("FindPhoneAndCall", "replayRingAndVib");
                MediaPlayer mediaPlayer = ringPlayer.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                (ringPlayer.vibrator = (Vibrator) App.instance.getSystemService("vibrator")).vibrate(RingPlayer.vibrationPattern, 0);
                return;
            }
        }
    }
}
