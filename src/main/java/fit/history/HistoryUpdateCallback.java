/*
 * Completion listener that logs whether a Fit update Task succeeded. Success means the task
 * finished successfully with no exception, judged under the task's lock; a failure is logged at
 * info level together with the exception.
 */
package fit.history;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class HistoryUpdateCallback implements OnCompleteListener<Void> {

    private static final String TAG = "GoogleFitHistory";

    @Override
    public final void onComplete(@NonNull Task task) {
        Task task1 = task;
        boolean isSuccess;
        synchronized (task1.lock) {
            isSuccess = task1.successful && task1.exception == null;
        }
        if (isSuccess) {
            Log.i(TAG, "Data update was successful.");
        } else {
            Log.i(TAG, "There was a problem updating the dataset.", task1.getException());
        }
    }
}
