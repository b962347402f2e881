/*
 * Cancel hook for a fragment's progress dialog: when the dialog is cancelled it clears the
 * fragment's progressDialog field, so the fragment stops holding the dead dialog.
 */
package app.bribevia;

import android.content.DialogInterface;

import com.fentevia.funkeep.function.bribevia.BribeViaFragment;

public final class BribeViaCancelListener implements DialogInterface.OnCancelListener {
    public final BribeViaFragment fragment;

    public BribeViaCancelListener(BribeViaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        fragment.progressDialog = null;
    }
}
