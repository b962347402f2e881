/*
 * Static helpers for debug logging and length formatting, plus a confirm listener that ignores the
 * answer.
 */
package app.bribevia;

import android.util.Log;

import com.fentevia.funkeep.view.AlertDialogText;

public final class DialogUtils implements AlertDialogText.ConfirmListener {
    // 公共的日志输出方法
    public static void logDebug(String TAG, int position, String prefix) {
        // prefix is the log tag. For example, logDebug("pos=", 3, "X") logs "pos=3" under tag "X".
        Log.d(prefix, TAG + position);
    }

    public static void appendRemainder(String pictureType, int strLen, StringBuilder builder) {
        // A strLen of 0 throws ArithmeticException.
        builder.append(pictureType.length() % strLen);
    }

    @Override
    public void onConfirm(boolean z) {
    }
}
