/*
 * On a media player error, logs the error code and stops ringing and vibration.
 */
package app.findphone;

import android.media.MediaPlayer;
import android.util.Log;

public final class RingErrorListener implements MediaPlayer.OnErrorListener {
    public final RingPlayer RingPlayerInstance;

    public RingErrorListener(RingPlayer ringPlayer) {
        this.RingPlayerInstance = ringPlayer;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        RingPlayer ringPlayer = this.RingPlayerInstance;
        ringPlayer.getClass();
        Log.d("FindPhoneAndCall", "Media Player onError:" + what);
        ringPlayer.stopRingAndVibrate();
        // Returning false marks the error as unhandled, so MediaPlayer then calls its completion
        // listener if one is set. That listener's second stop finds the fields already null.
        return false;
    }
}
