/*
 * Closes the dialog on any button press; the update confirmation dialog uses it for cancel.
 */
package com.fentevia.funkeep.function.update;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
