/*
 * Dialog button handler that starts location tracking, closes the dialog, then sets the fragment's
 * sport type to 2.
 */
package track;

import android.view.View;

import com.fentevia.funkeep.function.track.TrackFragment;
import com.fentevia.funkeep.view.AlertDialogView;

public final class TrackDialogClickListener implements View.OnClickListener {
    public final TrackFragment fragment;

    public final AlertDialogView dialog;

    public TrackDialogClickListener(TrackFragment f, AlertDialogView d) {
        fragment = f;
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        final TrackFragment trackFragment = fragment;
        final AlertDialogView d = dialog;
        trackFragment.checkLocationAndStart();
        d.dismiss();
        // This assignment comes after the start call, so code run synchronously inside it still
        // sees the previous sport type.
        trackFragment.sportType = 2;
    }
}
