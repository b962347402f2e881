/*
 * Sends media-control key presses to whichever app is playing, and steps the music volume. The
 * no-argument methods inject key codes by running the "input keyevent" shell command in a child
 * process. The Context overloads broadcast ACTION_MEDIA_BUTTON intents instead, and send each
 * press as a down event followed by an up event. One lazily created instance keeps the
 * AudioManager, which picks pause or play, and one event timestamp taken at creation and reused
 * for every broadcast key event.
 */
package com.fentevia.funkeep.single;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;

import java.io.IOException;

public class MusicPlaybackControl {
    private static final String TAG = "MusicPlaybackControl";
    private static MusicPlaybackControl instance = null;
    /**
     * Holds the uptime in milliseconds at which the instance was built. Every broadcast KeyEvent
     * uses it as both down time and event time, and the Context methods do nothing while it is not
     * positive.
     */
    private long eventtime = 0l;
    private AudioManager audioManager;

    public static MusicPlaybackControl getInstance(Context context){
        if (instance == null) {
            synchronized (MusicPlaybackControl.class) {
                if (instance == null) {
                    instance = new MusicPlaybackControl(context);
                }
            }
        }
        return instance;
    }

    private MusicPlaybackControl(Context context){
        init(context);
    }

    private void init(Context context){
        this.eventtime = SystemClock.uptimeMillis();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void playPauseMusic(){
        Runtime runtime = Runtime.getRuntime();
        // While music plays, the toggle key is injected; otherwise the play key is injected, so a
        // stopped player is started rather than toggled.
        if (audioManager.isMusicActive()) {
            // 播放 - 》暂停
            try {
                // exec only launches the command and does not wait for the returned process, so
                // the key may arrive after this method returns. Only a failure to start the
                // process is logged.
                runtime.exec("input keyevent " + KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // 暂停 - 》播放
            try {
                runtime.exec("input keyevent " + KeyEvent.KEYCODE_MEDIA_PLAY);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the close key whether or not music is playing, unlike closeMusic(Context).
     */
    public void closeMusic(){
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec("input keyevent " + KeyEvent.KEYCODE_MEDIA_CLOSE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void lastMusic(){
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec("input keyevent " + KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void nextMusic(){
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec("input keyevent " + KeyEvent.KEYCODE_MEDIA_NEXT);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses separate PAUSE and PLAY keys from isMusicActive instead of sending the toggle key.
     */
    public void playPauseMusic(Context context){
        if(eventtime <= 0){
            return;
        }
        if (audioManager.isMusicActive()) {
            // 播放 - 》暂停
            Intent i = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            i.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(eventtime, eventtime,
                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE, 0));
            // An ordered broadcast reaches receivers one at a time, and any receiver may abort it
            // before the rest see it. The down event is sent before the up event to mirror a full
            // button press.
            context.sendOrderedBroadcast(i, null);

            i = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            i.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(eventtime, eventtime,
                    KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE, 0));
            context.sendOrderedBroadcast(i, null);
        } else {
            // 暂停 - 》播放
            Intent i = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            i.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(eventtime, eventtime,
                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY, 0));
            context.sendOrderedBroadcast(i, null);

            i = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            i.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(eventtime, eventtime,
                    KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY, 0));
            context.sendOrderedBroadcast(i, null);
        }
    }

    public void closeMusic(Context context){
        if(eventtime <= 0){
            return;
        }
        // Close is sent only while music is playing. When no music plays, this method does
        // nothing.
        if (!audioManager.isMusicActive()) {
            return;
        }
            // 暂停或播放 - 》关闭
        Intent i = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
        i.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(eventtime, eventtime,
                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_CLOSE, 0));
        context.sendOrderedBroadcast(i, null);

        i = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
        i.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(eventtime, eventtime,
                KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_CLOSE, 0));
        context.sendOrderedBroadcast(i, null);
    }

    /**
     * Sends the previous-track key in every playback state; only the timestamp guard can stop it.
     */
    public void lastMusic(Context context){
        if(eventtime <= 0){
            return;
        }
        Intent i = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
        i.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(eventtime, eventtime,
                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0));
        context.sendOrderedBroadcast(i, null);

        i = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
        i.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(eventtime, eventtime,
                KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0));
        context.sendOrderedBroadcast(i, null);
    }

    public void nextMusic(Context context){
        if(eventtime <= 0){
            return;
        }
        Intent i = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
        i.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(eventtime, eventtime,
                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT, 0));
        context.sendOrderedBroadcast(i, null);

        i = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
        i.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(eventtime, eventtime,
                KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT, 0));
        context.sendOrderedBroadcast(i, null);
    }

    /**
     * Lowers STREAM_MUSIC by one step, and FLAG_SHOW_UI shows the system volume panel. At the
     * lowest level the volume stays where it is.
     */
    public void volumeDown(){
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * Raises STREAM_MUSIC by one step with the volume panel shown. At the highest level the volume
     * stays where it is.
     */
    public void volumeUp(){
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }
}
