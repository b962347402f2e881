/*
 * Plays an alarm tone with repeating vibration to help find the phone, and wraps two phone
 * controls: ending a call through hidden telephony methods and muting the ringer for one minute.
 * One lazily created instance holds the TelephonyManager and AudioManager. initAudioAsset must
 * open the ringtone asset before applyRingAndVib plays it, and close releases that asset.
 * applyRingAndVib requests transient alarm audio focus, and the focus listener then pauses,
 * resumes or stops the tone and vibration as focus changes. The tone plays once, and its
 * completion or a player error stops both sound and vibration.
 */
package com.fentevia.funkeep.single;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.util.ResourceUtils;
import com.tool.library.TLog;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public class FindPhoneAndCall {
    private static final String TAG = "FindPhoneAndCall";
    private static final boolean DBG = true;

    private static final String RINGTONE_NAME = "music/Alarm_Beep_03.ogg";
    /**
     * Used with repeat index 0, the pattern waits 500 ms, vibrates 500 ms, and repeats from the
     * start until cancel is called.
     */
    private static final long[] VIBRATE_PATTERN = {500, 500};

    private static final int RING_TONE_VOLUMN = 10;

    private static FindPhoneAndCall instance = null;
    private TelephonyManager telephonyManager;

    private AudioManager audioManager;
    private MediaPlayer mMediaPlayer = null;
    private Vibrator mVibrator = null;

    private AssetFileDescriptor mRingtoneDescriptor = null;

    /**
     * GAIN resumes a paused player and restarts vibration. LOSS and LOSS_TRANSIENT pause the tone
     * and cancel vibration but keep the player. NONE and GAIN_TRANSIENT tear everything down.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioListener = focusChange -> {
        Log.d(TAG, "onAudioFocusChange:" + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                replayRingAndVib();
                break;

            case AudioManager.AUDIOFOCUS_NONE:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                stopRingAndVib();
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                pauseRingAndVib();
                break;

            default:
                break;
        }
    };

    /**
     * Double-checked creation. Once the instance exists, the context passed on later calls is
     * ignored.
     */
    public static FindPhoneAndCall getInstance(Context context) {
        if (instance == null) {
            synchronized (FindPhoneAndCall.class) {
                if (instance == null) {
                    instance = new FindPhoneAndCall(context);
                }
            }
        }
        return instance;
    }

    private FindPhoneAndCall(Context context) {
        init(context);
    }

    private void init(Context context) {
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Focus is abandoned only when a player exists, because focus is requested only after a player
     * was set up.
     */
    private void stopRingAndVib() {
        Log.d(TAG, "stopRingAndVib");
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            audioManager.abandonAudioFocus(mAudioListener);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        if (mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }
    }

    private void pauseRingAndVib() {
        Log.d(TAG, "pauseRingAndVib");
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }

        if (mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }
    }

    /**
     * Vibration restarts even when no player exists, since the vibrator is fetched again on each
     * call.
     */
    private void replayRingAndVib() {
        Log.d(TAG, "replayRingAndVib");
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }

        mVibrator = (Vibrator) ResourceUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        mVibrator.vibrate(VIBRATE_PATTERN, 0);
    }

    public void applyRingAndVib() {
        // Stopping first releases any earlier player and vibration, so a repeated call restarts
        // the tone instead of layering two players.
        stopRingAndVib();
        boolean ringToneEnabler = true;
        boolean vibEnabler = true;
        Log.d(TAG, "applyRingAndVib: ringToneEnabler:" + ringToneEnabler + ", vibEnabler:" + vibEnabler);
        if (ringToneEnabler) {
            mMediaPlayer = new MediaPlayer();
            try {
                if (mMediaPlayer != null) {
                    // Needs the descriptor opened by initAudioAsset. Only the asset's byte range
                    // inside the package file is played.
                    mMediaPlayer.setDataSource(mRingtoneDescriptor.getFileDescriptor(),
                            mRingtoneDescriptor.getStartOffset(), mRingtoneDescriptor.getLength());
                    mMediaPlayer.setLooping(false);
                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            stopRingAndVib();
                        }
                    });

                    // Overwrites the user's alarm volume with index 10. Flags 0 means no volume
                    // panel appears.
                    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, RING_TONE_VOLUMN, 0);

                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                    mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                        Log.d(TAG, "Media Player onError:" + what);
                        stopRingAndVib();
                        // Returning false makes MediaPlayer call the completion listener as well,
                        // per the Android contract.
                        return false;
                    });

                    mMediaPlayer.prepare();
                    // Focus is requested after prepare succeeds and before start, so a failed
                    // prepare never requests focus.
                    audioManager.requestAudioFocus(mAudioListener, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    mMediaPlayer.start();
                }
            } catch (IllegalStateException e) {
                Log.e(TAG, "Media Player IllegalStateException");
                e.printStackTrace();
                releaseFailedPlayer();
            } catch (IOException e) {
                Log.e(TAG, "Media Player IOException");
                e.printStackTrace();
                releaseFailedPlayer();
            }
        }
        // Vibration starts only when the player started, since its completion ends the vibration.
        if (vibEnabler && mMediaPlayer != null) {
            mVibrator = (Vibrator) ResourceUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            mVibrator.vibrate(VIBRATE_PATTERN, 0);
        }
    }

    /**
     * Abandons focus even when none was requested, then releases the half-built player and nulls
     * it, so the vibration check after the catch blocks skips.
     */
    private void releaseFailedPlayer() {
        audioManager.abandonAudioFocus(mAudioListener);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void initAudioAsset(Context context) {
        AssetManager asset = context.getAssets();
        try {
            mRingtoneDescriptor = asset.openFd(RINGTONE_NAME);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public void close() {
        try {
            // After this, applyRingAndVib needs initAudioAsset again before it can play.
            mRingtoneDescriptor.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public void setEndCall() {
        try {
            // getITelephony is a hidden method. It is made accessible, and endCall is invoked on
            // its result. Any failure along the chain, such as a missing method or a denied call,
            // lands in the catch and is only logged.
            Method method = telephonyManager.getClass().getDeclaredMethod("getITelephony");
            if (method != null) {
                method.setAccessible(true);
                Object obj = method.invoke(telephonyManager);
                if (obj != null) {
                    method = obj.getClass().getDeclaredMethod("endCall");
                    if (method != null)
                        method.invoke(obj);
                }
            }

        } catch (Exception e) {
            TLog.error("e=="+e.getMessage());
            e.printStackTrace();
        }
    }

    public void setSilent() {
        if (audioManager != null) {
            setAudioManagerMode(audioManager, AudioManager.RINGER_MODE_SILENT);
            Log.d(TAG, "RINGING 已被静音");
        }

        // Each call creates a new Timer. After 60,000 ms (1 * 60 * 1000) it sets the ringer to
        // NORMAL, whatever mode was active before, and cancels itself so its thread ends. A second
        // call within the minute starts a second timer.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (audioManager != null) {
                    setAudioManagerMode(audioManager, AudioManager.RINGER_MODE_NORMAL);
                    Log.d(TAG, "RINGING 取消静音");
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            }
        }, 1 * 60 * 1000);
    }

    private void setAudioManagerMode(AudioManager audioManager, int mode) {
        audioManager.setRingerMode(mode);
        audioManager.getStreamVolume(AudioManager.STREAM_RING);
    }
}
