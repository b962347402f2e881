// Stand-in for Play services' com.google.android.gms.common.internal.PendingResultUtil: turns a
// PendingResult into a Task that fails with an ApiException when the status is not a success.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tasks.Task;

public final class PendingResultUtil {
    private PendingResultUtil() {
    }

    public static Task<Void> toVoidTask(PendingResult<?> pendingResult) {
        Task<Void> task = new Task<>();
        pendingResult.addStatusListener(status -> {
            if (status.isSuccess()) {
                task.setResult(null);
            } else {
                task.setException(new ApiException(status));
            }
        });
        return task;
    }
}
