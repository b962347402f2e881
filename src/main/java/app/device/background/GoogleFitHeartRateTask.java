/*
 * Uploads one heart-rate reading to Google Fit history, then clears the owner's heart-rate timer
 * and task. The reading's date string is parsed to a day and its timestamp is added as minutes. A
 * one-minute interval starting there frames a DataUpdateRequest, which is sent with the last
 * signed-in account. Nothing is uploaded when Google Fit is off in settings, the reading is null,
 * the data set comes back null or no account is signed in. Any exception during the build is
 * printed and swallowed. The cleanup takes the owner's lock.
 */
package app.device.background;

import android.util.Log;

import app.data.AppSettings;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.fentevia.data.bean.HeartRate;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.utils.BtPactUtil;
import fit.client.DataUpdateClient;
import fit.client.FitAccountHolder;
import fit.history.FitHistoryHelper;
import fit.history.HistoryUpdateCallback;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public final class GoogleFitHeartRateTask extends TimerTask {
    public final DataReceiver owner;
    public final HeartRate heartRate;

    public GoogleFitHeartRateTask(DataReceiver owner, HeartRate rate) {
        super();
        this.owner = owner;
        this.heartRate = rate;
    }

    @Override
    public final void run() {
        AppSettings settings = AppSettings.getInstance();
        boolean googleFitOpen = settings.googleFitOpen;
        if (googleFitOpen) {
            HeartRate date = this.heartRate;
            Log.d("GoogleFitHistory", "updateBpmData: heartRate = " + date);

            if (date != null) {
                try {
                    String dateText = date.getDate();
                    // getTimestamp is used as minutes; a value of 90 moves the time 90 minutes
                    // past the parsed date.
                    int minutes = date.getTimestamp();
                    Date day = BtPactUtil.str2Date(dateText);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(day);
                    // Field 12 is Calendar.MINUTE.
                    calendar.add(12, minutes);
                    Date time = calendar.getTime();

                    DataSet dataSet = FitHistoryHelper.createBpmDataSet(date.getValue(), time);
                    if (dataSet != null) {
                        long startTime = calendar.getTimeInMillis();
                        // The interval runs from the sample time to one minute later, e.g.
                        // 01:30:00 to 01:31:00.
                        calendar.add(12, 1);
                        long endTime = calendar.getTimeInMillis();
                        Log.i("GoogleFitHistory", "Updating the dataset in the History API.");
                        DataUpdateRequest.Builder builder = new DataUpdateRequest.Builder();
                        builder.setDataSet(dataSet);
                        builder.setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
                        DataUpdateRequest request = builder.build();
                        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(App.instance);
                        if (account != null) {
                            App app = App.instance;
                            DataUpdateClient client = new DataUpdateClient(app, new FitAccountHolder(app, account));
                            // The update runs asynchronously: this task returns without waiting,
                            // and HistoryUpdateCallback receives the result.
                            client.updateData(request).addOnCompleteListener(new HistoryUpdateCallback());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The cleanup runs whether or not an upload happened, unless a newer reading has already
        // replaced this task and its timer.
        synchronized (this.owner) {
            if (this.owner.heartRateTask == this) {
                Timer timer = this.owner.heartRateTimer;
                if (timer != null) {
                    timer.cancel();
                    this.owner.heartRateTimer = null;
                }

                // task here is this instance, so the run cancels itself; the current run still
                // finishes.
                TimerTask task = this.owner.heartRateTask;
                if (task != null) {
                    task.cancel();
                    this.owner.heartRateTask = null;
                }
            }
        }
    }
}
