package phone;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;

/**
 * Media control for the watch's music keys: the time stamp given to the media key events and the
 * phone's audio manager.
 */
public final class MusicController {
    private static MusicController instance;

    // Set once; used as the down time and the event time of every media KeyEvent.
    public long startTime;
    public AudioManager audioManager;

    private MusicController(Context context) {
        startTime = SystemClock.uptimeMillis();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Only the first call's context is used.
     */
    public static MusicController getInstance(Context context) {
        if (instance == null) {
            synchronized (MusicController.class) {
                if (instance == null) {
                    instance = new MusicController(context);
                }
            }
        }
        return instance;
    }
}
