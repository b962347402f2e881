/*
 * Wraps the Fit History API as a GoogleApi bound to one account holder, and sends data-update
 * requests through it. updateData validates a request, queues an UpdateDataCall on this API's
 * client view, and turns that pending call into a Task that completes without a value.
 * FitHistoryHelper attaches a logging listener to that Task.
 */
package fit.client;


import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.fentevia.funkeep.main.App;

import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.internal.fitness.HistoryApiImpl;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.internal.fitness.UpdateDataCall;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.TimeUnit;

public final class DataUpdateClient extends com.google.android.gms.common.api.GoogleApi<com.google.android.gms.common.api.Api.ApiOptions.HasGoogleSignInAccountOptions> {

    public DataUpdateClient(App app, FitAccountHolder fitAccountHolder) {
        super(app, Fitness.HISTORY_API, fitAccountHolder, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    static {
        // Runs once when the class is loaded; the created instance is not kept.
        new HistoryApiImpl();
    }

    public final Task<Void> updateData(DataUpdateRequest data) {
        Preconditions.checkNotNull(data.getDataSet(), "Must set the data set");
        // A zero start or end time throws here, before anything is queued.
        Preconditions.checkNonZero(data.getStartTime(TimeUnit.MILLISECONDS), "Must set a non-zero value for startTimeMillis/startTime");
        Preconditions.checkNonZero(data.getEndTime(TimeUnit.MILLISECONDS), "Must set a non-zero value for endTimeMillis/endTime");
        UpdateDataCall updateDataCall = new UpdateDataCall(asGoogleApiClient(), data);
        asGoogleApiClient().enqueue(updateDataCall);
        return PendingResultUtil.toVoidTask(updateDataCall);
    }

}
