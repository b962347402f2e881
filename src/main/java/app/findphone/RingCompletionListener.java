/*
 * When playback finishes, stops ringing and vibration through the RingPlayer, which releases the
 * player and gives up audio focus.
 */
package app.findphone;

import android.media.MediaPlayer;

public final class RingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RingPlayer ringPlayer;

    public RingCompletionListener(RingPlayer ringPlayer) {
        this.ringPlayer = ringPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.ringPlayer.stopRingAndVibrate();
    }
}
