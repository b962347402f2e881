/*
 * Process-wide ringing controller. It holds the system audio and telephony managers, a media
 * player and vibrator that start null and are set by callers, and a single focus listener.
 * stopRingAndVibrate stops and releases the player, drops audio focus, and cancels vibration. It
 * nulls both fields, so calling it again does nothing.
 */
package app.findphone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Log;

public final class RingPlayer {
    /**
     * Vibrator pattern: 500 ms off, then 500 ms on.
     */
    public static final long[] vibrationPattern = {500L, 500L};

    public final RingFocusListener audioFocusListener;
    public AudioManager audioManager;
    public MediaPlayer mediaPlayer;
    public TelephonyManager telephonyManager;
    public Vibrator vibrator;
    public AssetFileDescriptor assetFile = null;

    public static RingPlayer instance = null;

    public RingPlayer(Context context) {
        this.mediaPlayer = null;
        this.vibrator = null;
        // Focus is abandoned by listener identity, so this one instance must also be the one used
        // to request focus.
        this.audioFocusListener = new RingFocusListener(this);
        this.telephonyManager = (TelephonyManager) context.getSystemService("phone");
        this.audioManager = (AudioManager) context.getSystemService("audio");
    }

    /**
     * Only the first call's context is used to look up the system services.
     */
    public static RingPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (RingPlayer.class) {
                if (instance == null) {
                    instance = new RingPlayer(context);
                }
            }
        }
        return instance;
    }

    @SuppressLint({"MissingPermission"})
    public final void stopRingAndVibrate() {
        Log.d("FindPhoneAndCall", "stopRingAndVib");
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // Focus is released only when a player existed, before the player is freed.
            this.audioManager.abandonAudioFocus(this.audioFocusListener);
            mediaPlayer.release();
            this.mediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}
