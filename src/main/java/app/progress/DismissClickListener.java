/*
 * Dismisses the given progress dialog on a click, but only while that dialog still has options
 * with enabled set; otherwise the click is ignored.
 */
package app.progress;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final ProgressDialog dialog;

    public DismissClickListener(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.options != null && dialog.options.enabled) {
            dialog.dismiss();
        }
    }
}
