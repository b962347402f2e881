/*
 * Controls media playback by sending simulated media-button key presses as ordered
 * ACTION_MEDIA_BUTTON broadcasts, and changes music volume through AudioManager. One instance is
 * made from the first Context given to getInstance, and that context supplies the AudioManager.
 * Each playback method sends its broadcasts through the context passed to it. Every key is sent as
 * a down event followed by an up event stamped with the same time.
 */
package com.fentevia.library.utils;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;

public class MusicPlayControl {

    /**
     * Built once; later getInstance calls return it and ignore their context.
     */
    private static MusicPlayControl instance;

    /**
     * Uptime in ms captured once at construction and used as both the down time and the event time
     * of every key event. The <= 0 guards skip all key sending when it is not positive.
     */
    public long eventtime = 0;
    public AudioManager audioManager;

    private MusicPlayControl(Context context) {
        init(context);
    }

    public static MusicPlayControl getInstance(Context context) {
        if (instance == null) {
            synchronized (MusicPlayControl.class) {
                if (instance == null) {
                    instance = new MusicPlayControl(context);
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        eventtime = SystemClock.uptimeMillis();
        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 播放/暂停音乐
     *
     */
    public void playPauseMusic(Context context){
        if(eventtime <= 0){
            return;
        }
        // Chooses by current state, rather than sending one toggle key: a pause key while music
        // plays, a play key otherwise.
        if(audioManager.isMusicActive()){
            Intent keyDown = new Intent(Intent.ACTION_MEDIA_BUTTON,null);
            keyDown.putExtra(Intent.EXTRA_KEY_EVENT,new KeyEvent(eventtime ,eventtime,
                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE,0));
            // An ordered broadcast reaches receivers one at a time in priority order, so an
            // earlier receiver can stop it from going further.
            context.sendOrderedBroadcast(keyDown,null);

            // The up event completes the press begun by the down event, as a physical button
            // would.
            Intent keyUp = new Intent(Intent.ACTION_MEDIA_BUTTON,null);
            keyUp.putExtra(Intent.EXTRA_KEY_EVENT,new KeyEvent(eventtime ,eventtime,
                    KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE,0));
            context.sendOrderedBroadcast(keyUp,null);
        }else{
            Intent keyDown = new Intent(Intent.ACTION_MEDIA_BUTTON,null);
            keyDown.putExtra(Intent.EXTRA_KEY_EVENT,new KeyEvent(eventtime ,eventtime,
                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY,0));
            context.sendOrderedBroadcast(keyDown,null);

            Intent keyUp = new Intent(Intent.ACTION_MEDIA_BUTTON,null);
            keyUp.putExtra(Intent.EXTRA_KEY_EVENT,new KeyEvent(eventtime ,eventtime,
                    KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY,0));
            context.sendOrderedBroadcast(keyUp,null);
        }
    }

    /**
     * 关闭音乐
     *
     */
    public void closeMusic(Context context){
        if(eventtime <= 0){
            return;
        }
        // The close key is sent only while music is active; when no music plays this returns
        // without sending anything.
        if(!audioManager.isMusicActive()){
            return;
        }
        Intent keyDown = new Intent(Intent.ACTION_MEDIA_BUTTON,null);
        keyDown.putExtra(Intent.EXTRA_KEY_EVENT,new KeyEvent(eventtime ,eventtime,
                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_CLOSE,0));
        context.sendOrderedBroadcast(keyDown,null);

        Intent keyUp = new Intent(Intent.ACTION_MEDIA_BUTTON,null);
        keyUp.putExtra(Intent.EXTRA_KEY_EVENT,new KeyEvent(eventtime ,eventtime,
                KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_CLOSE,0));
        context.sendOrderedBroadcast(keyUp,null);
    }

    /**
     * 上一首
     *
     */
    public void lastMusic(Context context){
        // Previous-track and next-track keys are sent whether or not music is playing.
        if(eventtime <= 0){
            return;
        }
        Intent keyDown = new Intent(Intent.ACTION_MEDIA_BUTTON,null);
        keyDown.putExtra(Intent.EXTRA_KEY_EVENT,new KeyEvent(eventtime ,eventtime,
                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS,0));
        context.sendOrderedBroadcast(keyDown,null);

        Intent keyUp = new Intent(Intent.ACTION_MEDIA_BUTTON,null);
        keyUp.putExtra(Intent.EXTRA_KEY_EVENT,new KeyEvent(eventtime ,eventtime,
                KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS,0));
        context.sendOrderedBroadcast(keyUp,null);
    }

    /**
     * 下一首
     *
     */
    public void nextMusic(Context context){
        if(eventtime <= 0){
            return;
        }
        Intent keyDown = new Intent(Intent.ACTION_MEDIA_BUTTON,null);
        keyDown.putExtra(Intent.EXTRA_KEY_EVENT,new KeyEvent(eventtime ,eventtime,
                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT,0));
        context.sendOrderedBroadcast(keyDown,null);

        Intent keyUp = new Intent(Intent.ACTION_MEDIA_BUTTON,null);
        keyUp.putExtra(Intent.EXTRA_KEY_EVENT,new KeyEvent(eventtime ,eventtime,
                KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT,0));
        context.sendOrderedBroadcast(keyUp,null);
    }

    /**
     * 调低音量
     *
     */
    public void volumeDown(){
        // Lowers the music stream by one step and shows the system volume UI.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI);
    }

    /**
     * 调高音量
     *
     */
    public void volumeUp(){
        // Unlike the key methods, neither volume call depends on eventtime or on a Context
        // argument.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI);
    }

}
