/*
 * Handles the answer from the end-sport dialog built in TrackFragment.onViewClick, and ends the
 * session only when the dialog reports false.
 */
package com.fentevia.funkeep.function.track;

import android.view.View;

import com.hein.funtest.R;
import com.fentevia.funkeep.bean.EventTrackService;
import com.fentevia.funkeep.view.AlertDialogText;

import org.greenrobot.eventbus.EventBus;

public final class StopConfirmListener implements AlertDialogText.ConfirmListener {
    /**
     * Holds the sportTracker.isPaused() result captured when the dialog was built; it is not read
     * again when the answer arrives.
     */
    public final boolean wasRecording;
    public final TrackFragment fragment;

    public StopConfirmListener(TrackFragment fragment, boolean wasRecording) {
        this.fragment = fragment;
        this.wasRecording = wasRecording;
    }

    @Override
    public final void onConfirm(boolean isConfirm) {
        final boolean wasRecording = this.wasRecording;
        final TrackFragment fragment = this.fragment;

        int type = TrackFragment.TYPE_RUN;
        // A true answer changes nothing. A false answer posts state 1 so that TrackService leaves
        // the foreground, hides the stop button and puts back the start icon.
        if (!isConfirm) {
            EventBus.getDefault().post(new EventTrackService(1));
            fragment.imgStop.setVisibility(View.INVISIBLE);
            fragment.imgPause.setImageResource(R.mipmap.track_start);
            // A paused session is stopped. Otherwise the map button is also hidden and the tracker
            // is cleared.
            if (wasRecording) {
                fragment.sportTracker.stop();
            } else {
                fragment.imgMap.setVisibility(View.INVISIBLE);
                fragment.sportTracker.clear();
            }
        }
    }
}
