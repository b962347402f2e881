/*
 * Confirm handler tied to one fragment and one list position. On confirmation it passes that
 * position and the fragment's dials entry at that position to the presenter's onMoreItemChosen. On
 * decline it does nothing else.
 */
package app.bribevia;

import com.fentevia.funkeep.function.bribevia.BribeViaFragment;
import com.fentevia.funkeep.view.AlertDialogText;

public final class DialogConfirmListener implements AlertDialogText.ConfirmListener {
    public final BribeViaFragment fragment;
    public final int position;

    public DialogConfirmListener(BribeViaFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onConfirm(boolean confirmed) {
        BribeViaFragment fragment = this.fragment;
        if (confirmed) {
            // position must still be a valid index into dials, otherwise get throws.
            fragment.presenter.onMoreItemChosen(this.position, fragment.dials.get(this.position));
        } else {
            fragment.getClass();
        }
    }
}
