/*
 * Process-wide holder for the AudioManager and the uptime when it was created. The holder is made
 * on the first getInstance call.
 */
package app.findphone;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;

import com.fentevia.funkeep.main.App;

public final class AudioSession {
    public static volatile AudioSession instance;
    public AudioManager audioManager;
    public long startTime = 0;

    public AudioSession(App context) {
        // uptimeMillis does not count time spent in deep sleep.
        this.startTime = SystemClock.uptimeMillis();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AudioSession getInstance(App context) {
        // Double-checked locking on a volatile field. Only the first call's context is used; later
        // contexts are ignored.
        if (instance == null) {
            synchronized (AudioSession.class) {
                if (instance == null) {
                    instance = new AudioSession(context);
                }
            }
        }
        return instance;
    }
}
