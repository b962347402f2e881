package util;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.progress.ProgressDialog;

/**
 * Wait dialog of the base activity: a spinning wheel with an optional message.
 */
public final class DialogUtils {

    /**
     * Shows a new wait dialog over the activity and returns it, so the caller can dismiss it.
     * An empty message shows the wheel alone.
     */
    public static Dialog createWaitDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show((AppCompatActivity) context, message);
        return progressDialog.dialog;
    }
}
