package fit.client;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.fentevia.funkeep.main.App;

import commonutil.Checks;
import commonutil.ResultTaskUtil;

import dateutil.DateTimeUtils;

import fitapi.FitApis;
import fitapi.UpdateDataCall;

import tasks.CompletableTask;

public final class DataUpdateClient extends com.google.android.gms.common.api.b<com.google.android.gms.common.api.a_2.d_2.b> {

    public DataUpdateClient(@RecentlyNonNull App app, @RecentlyNonNull FitAccountHolder fitAccountHolder) {
        super(app, FitApis.HISTORY_API, fitAccountHolder, com.google.android.gms.common.api.b.a_2.b);
    }

    static {
        new DateTimeUtils();
    }

    @RecentlyNonNull
    public final CompletableTask updateData(@RecentlyNonNull DataUpdateRequest data) {
        // Rejects a request with no data set, or with a zero start or end time, before anything is
        // queued on g.
        Checks.checkNotNull(data.c, "Must set the data set");
        Checks.checkNonZero(data.a, "Must set a non-zero value for startTimeMillis/startTime");
        Checks.checkNonZero(data.b, "Must set a non-zero value for endTimeMillis/endTime");
        UpdateDataCall updateDataCall = new UpdateDataCall(g, data);
        // The call is queued first and then wrapped, so the returned task completes when that
        // queued call does.
        g.enqueue(updateDataCall);
        return ResultTaskUtil.toTask(updateDataCall);
    }

}
