/*
 * Turns heart-rate and step records into Google Fit data sets and writes them through the History
 * API. updateBpmData builds a one-minute heart-rate point. updateStepsData builds steps, distance
 * and calorie sets from one record and sends them only when all three exist. Each set goes through
 * updateDataSet, which wraps it in a DataUpdateRequest whose window runs from the given start
 * either to now or to one day minus a minute later, and sends it only when a Google account is
 * signed in. Results are only logged, later, by a listener, and most failures are caught and
 * printed rather than thrown.
 */
package fit.history;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.data.Application;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.main.App;

import com.google.android.gms.common.internal.Preconditions;

import com.fentevia.funkeep.utils.BtPactUtil;

import fit.client.DataUpdateClient;
import fit.client.FitAccountHolder;
import com.google.android.gms.fitness.Fitness;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.fragment.DateUtil;

public final class FitHistoryHelper {

    private static final String TAG = "GoogleFitHistory";

    /**
     * The nested holder is loaded, and INSTANCE created, only on the first getInstance call. Every
     * method here is static, so the instance carries no state.
     */
    public static final class InstanceHolder {
        public static final FitHistoryHelper INSTANCE = new FitHistoryHelper();
    }

    public static FitHistoryHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Sends one heart-rate sample. Its time is the record's date plus timestamp minutes (90 gives
     * 01:30); a null record or a failure is only logged.
     */
    public static void updateBpmData(HeartRate heartRate) {
        Log.d(TAG, "updateBpmData: heartRate = " + heartRate);
        if (heartRate == null) {
            return;
        }
        try {
            // If the parsed day is null, Calendar.setTime throws on it and the catch below prints
            // the error, so nothing is sent.
            Date day = BtPactUtil.str2Date(heartRate.getDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(day);
            // Minutes roll over into later days, so a timestamp of 1,500 lands at 01:00 on the
            // following day.
            calendar.add(Calendar.MINUTE, heartRate.getTimestamp());
            Date time = calendar.getTime();
            // The sample's own minute is both the point's start and the update window's start.
            DataSet dataSet = createBpmDataSet(heartRate.getValue(), time);
            // createBpmDataSet returns null when building fails, and then no request is made.
            if (dataSet != null) {
                updateDataSet(dataSet, time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a set holding one point from startDate to one minute later, or null if any build
     * step throws. A null startDate means now.
     */
    public static DataSet createBpmDataSet(float val, Date startDate) {
        Log.i(TAG, "Creating a new data update request.");
        Date date = startDate == null ? new Date() : startDate;
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(date);
        long startTime = startCal.getTimeInMillis();
        // The end is exactly one minute on, so a 10:15:00 start gives 10:16:00.
        startCal.add(Calendar.MINUTE, 1);
        long endTime = startCal.getTimeInMillis();
        Log.i(TAG, "createBpmData: " + DateUtil.formatTimestamp(startTime));
        Log.i(TAG, "createBpmData: " + DateUtil.formatTimestamp(endTime));

        String app = App.instance.getPackageName();
        // When the app itself is the Play services package, the shared
        // Application.GOOGLE_PLAY_SERVICES is used instead of a new Application.
        Application packageName =
                "com.google.android.gms".equals(app)
                        ? Application.GOOGLE_PLAY_SERVICES
                        : new Application(app);
        DataType dataType = DataType.TYPE_HEART_RATE_BPM;
        Preconditions.checkState("Must set data type", dataType != null);
        DataSource dataSource = new DataSource(dataType, 0, null, packageName, "GoogleFitHistory - step count");
        try {
            DataSet.Builder dataSetBuilder = new DataSet.Builder(dataSource);
            DataPoint point = new DataPoint(dataSource);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Preconditions.checkState("Builder should not be mutated after calling #build.", true);
            // Times go straight into the point's nanosecond fields; toNanos multiplies by
            // 1,000,000, so 1,000 ms becomes 1,000,000,000 ns.
            point.startTimeNanos = unit.toNanos(startTime);
            point.endTimeNanos = unit.toNanos(endTime);
            Field bpmField = Field.FIELD_BPM;
            Preconditions.checkState("Builder should not be mutated after calling #build.", true);
            Value bpmValue = point.getValue(bpmField);
            // The message pairs format 2 with FLOAT. A mismatch makes checkState throw, which the
            // catch below turns into a null return.
            Preconditions.checkState("Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.",
                    bpmValue.format == 2);
            // The flag and the raw float are written directly into the field's Value object.
            bpmValue.isSet = true;
            bpmValue.value = val;
            Preconditions.checkState("DataPoint#build should not be called multiple times.", true);
            dataSetBuilder.add(point);
            return dataSetBuilder.build();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Computes the request window from startTime and sends the set. Exceptions, including the one
     * for a null set, are printed and never reach the caller, and a missing account just returns
     * quietly.
     */
    public static void updateDataSet(DataSet dataSet, Date startTime) {
        try {
            String startString = BtPactUtil.date2Str(startTime);
            String target = BtPactUtil.date2Str(new Date());
            // The calendar starts at startTime, so startTimeMillis is startTime's own instant.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            long startTimeMillis = calendar.getTimeInMillis();
            long endTimeMillis;
            // Equal strings for the start and for now make the window end now. Otherwise it ends
            // one day minus one minute after the start, so a start of 08:00 gives 07:59 on the
            // next day.
            if (startString.equals(target)) {
                calendar.setTime(new Date());
                endTimeMillis = calendar.getTimeInMillis();
            } else {
                calendar.add(Calendar.DATE, 1);
                calendar.add(Calendar.MINUTE, -1);
                endTimeMillis = calendar.getTimeInMillis();
            }
            Log.i(TAG, "Updating the dataset in the History API.");
            DataUpdateRequest.Builder data =
                    new DataUpdateRequest.Builder();

            // This check runs after the window is built. The thrown exception is caught below, so
            // a null set only prints a trace.
            if (dataSet == null) {
                throw new NullPointerException("Must set the data set");
            }

            data.setDataSet(dataSet);
            // DataUpdateClient checks this window for a non-zero start and end before queueing the
            // request.
            data.setTimeInterval(startTimeMillis, endTimeMillis, TimeUnit.MILLISECONDS);
            DataUpdateRequest updateRequest = data.build();
            App app = App.instance;
            // Without a last signed-in account the client stays null, and the request is dropped
            // with no log.
            GoogleSignInAccount account = com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(app);
            DataUpdateClient dataUpdateClient = null;
            if (account != null) {
                int apiLevel = Fitness.API_LEVEL;
                // The holder may store a null account in place of this one, as FitAccountHolder's
                // constructor decides.
                dataUpdateClient = new DataUpdateClient(app, new FitAccountHolder(app, account));
            }

            if (dataUpdateClient != null) {
                // updateData can throw on its own precondition checks; that is caught below like
                // any other failure.
                Task<Void> updateDataTask = dataUpdateClient.updateData(updateRequest);
                updateDataTask.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public final void onComplete(@NonNull Task<Void> dataUpdateTask) {
                        Task<Void> task = dataUpdateTask;
                        boolean isSuccess;
                        // Both fields are read under the task's lock, so they come from one
                        // consistent completion. Success needs the successful flag set and no
                        // exception.
                        synchronized (task.lock) {
                            isSuccess = task.successful && task.exception == null;
                        }
                        if (isSuccess) {
                            Log.i(TAG, "Data update was successful.");
                        } else {
                            Log.i(TAG, "There was a problem updating the dataset.", task.getException());
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds steps, distance and calorie sets for the record's date and sends all three only if
     * each one was built. The three sets share one parsed date, but each computes its own window.
     */
    public static void updateStepsData(Steps target) {
        Log.d(TAG, "updateStepsData: steps = " + target);
        if (target == null) {
            return;
        }
        // A null result makes each set below start at the current time. Each update receives the
        // start its own set was built with.
        Date oldTime = BtPactUtil.str2Date(target.getDate());
        // Steps are an int, unlike the float distance and calorie values read below.
        int val = target.getSteps();


        {
            Log.i(TAG, "Creating a new data insert request.");

            // The window follows the same rule as in updateDataSet: it ends now when date2Str
            // gives equal strings for the start and for now, and otherwise ends one day minus one
            // minute after the start.
            Date startTime = oldTime == null ? new Date() : oldTime;
            String startString = BtPactUtil.date2Str(startTime);
            String endString = BtPactUtil.date2Str(new Date());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            long startTimeMillis = calendar.getTimeInMillis();
            long endTimeMillis;
            if (startString.equals(endString)) {
                calendar.setTime(new Date());
                endTimeMillis = calendar.getTimeInMillis();
            } else {
                calendar.add(Calendar.DATE, 1);
                calendar.add(Calendar.MINUTE, -1);
                endTimeMillis = calendar.getTimeInMillis();
            }

            App app = App.instance;
            String packageName = app.getPackageName();
            Application packageNameZza =
                    "com.google.android.gms".equals(packageName)
                            ? Application.GOOGLE_PLAY_SERVICES
                            : new Application(packageName);

            DataType dataType = DataType.TYPE_STEP_COUNT_DELTA;
            Preconditions.checkState("Must set data type", dataType != null);
            DataSource dataSource =
                    new DataSource(dataType, 0, null, packageNameZza, "GoogleFitHistory - step count");
            // Unlike the distance and calorie blocks, this build has no try. An exception here,
            // such as a failed format check, leaves the method and nothing is sent.
            DataSet.Builder dsb = new DataSet.Builder(dataSource);
            DataPoint dp = new DataPoint(dataSource);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Preconditions.checkState("Builder should not be mutated after calling #build.", true);
            dp.startTimeNanos = unit.toNanos(startTimeMillis);
            dp.endTimeNanos = unit.toNanos(endTimeMillis);
            Field stepsField = Field.FIELD_STEPS;
            Preconditions.checkState("Builder should not be mutated after calling #build.", true);
            Value stepsValue = dp.getValue(stepsField);
            // The message names format 1 as INT32, which matches the int steps value.
            Preconditions.checkState("Attempting to set an int value to a field that is not in INT32 format.  Please check the data type definition and use the right format.",
                    stepsValue.format == 1);
            stepsValue.isSet = true;
            // int values are stored as their raw bits in the float slot
            stepsValue.value = Float.intBitsToFloat(val);
            Preconditions.checkState("DataPoint#build should not be called multiple times.", true);
            dsb.add(dp);
            DataSet stepsDataSet = dsb.build();


            float distance = target.getDistance();
            // Stays null if any step below throws, and that null later blocks all three sends.
            DataSet distanceDataSet = null;
            Log.i(TAG, "Creating a new data update request.");

            // The window is recomputed from the same oldTime, with its own read of the current
            // time.
            Date date = oldTime == null ? new Date() : oldTime;
            String startString0 = BtPactUtil.date2Str(date);
            String endString0 = BtPactUtil.date2Str(new Date());
            Calendar calendar0 = Calendar.getInstance();
            calendar0.setTime(date);
            long startTimeMillis0 = calendar0.getTimeInMillis();
            long endTimeMillis0;
            if (startString0.equals(endString0)) {
                calendar0.setTime(new Date());
                endTimeMillis0 = calendar0.getTimeInMillis();
            } else {
                calendar0.add(Calendar.DATE, 1);
                calendar0.add(Calendar.MINUTE, -1);
                endTimeMillis0 = calendar0.getTimeInMillis();
            }
            Log.i(TAG, "createDistanceData: " + DateUtil.formatTimestamp(startTimeMillis0));
            Log.i(TAG, "createDistanceData: " + DateUtil.formatTimestamp(endTimeMillis0));

            String packageName0 = App.instance.getPackageName();
            Application distanceApp = "com.google.android.gms".equals(packageName0)
                    ? Application.GOOGLE_PLAY_SERVICES
                    : new Application(packageName0);

            DataType type0 = DataType.TYPE_DISTANCE_DELTA;
            Preconditions.checkState("Must set data type", type0 != null);
            // Distance and calories declare DataSource.TYPE_RAW by name, while the steps source
            // passes 0.
            DataSource source0 = new DataSource(type0, DataSource.TYPE_RAW, null, distanceApp, "GoogleFitHistory - step count");

            try {
                DataSet.Builder sourceBuilder0 = new DataSet.Builder(source0);
                DataPoint point0 = new DataPoint(source0);
                Preconditions.checkState("Builder should not be mutated after calling #build.", true);
                // unit is the millisecond TimeUnit declared in the steps block.
                point0.startTimeNanos = unit.toNanos(startTimeMillis0);
                point0.endTimeNanos = unit.toNanos(endTimeMillis0);
                Field distanceField = Field.FIELD_DISTANCE;
                Preconditions.checkState("Builder should not be mutated after calling #build.", true);
                Value distanceValue = point0.getValue(distanceField);
                Preconditions.checkState("Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.",
                        distanceValue.format == 2);
                distanceValue.isSet = true;
                // The distance float is stored exactly as the record gives it, with no conversion.
                distanceValue.value = distance;
                Preconditions.checkState("DataPoint#build should not be called multiple times.", true);
                sourceBuilder0.add(point0);
                distanceDataSet = sourceBuilder0.build();
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            float calorie = target.getCalorie();
            // Stays null unless the block below completes, in the same way as distanceDataSet.
            DataSet calorieDataSet = null;
            Log.i(TAG, "Creating a new data update request.");
            Date date1 = oldTime == null ? new Date() : oldTime;
            String startString1 = BtPactUtil.date2Str(date1);
            String endString1 = BtPactUtil.date2Str(new Date());
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);
            long startTimeMillis1 = calendar1.getTimeInMillis();
            long endTimeMillis1;
            if (startString1.equals(endString1)) {
                calendar1.setTime(new Date());
                endTimeMillis1 = calendar1.getTimeInMillis();
            } else {
                calendar1.add(Calendar.DATE, 1);
                calendar1.add(Calendar.MINUTE, -1);
                endTimeMillis1 = calendar1.getTimeInMillis();
            }

            Log.i(TAG, "createCalorieData: " + DateUtil.formatTimestamp(startTimeMillis1));
            Log.i(TAG, "createCalorieData: " + DateUtil.formatTimestamp(endTimeMillis1));

            String source2 = App.instance.getPackageName();
            Application calorieApp = "com.google.android.gms".equals(source2) ?
                    Application.GOOGLE_PLAY_SERVICES : new Application(source2);
            DataType calorieType = DataType.TYPE_CALORIES_EXPENDED;
            Preconditions.checkState("Must set data type", calorieType != null);
            DataSource source3 = new DataSource(calorieType, DataSource.TYPE_RAW, null, calorieApp, "GoogleFitHistory - step count");

            // Same build steps as the distance set, using the calories field and value. A failure
            // leaves calorieDataSet null.
            try {
                DataSet.Builder sourceBuilder2 = new DataSet.Builder(source3);
                DataPoint point2 = new DataPoint(source3);
                Preconditions.checkState("Builder should not be mutated after calling #build.", true);
                point2.startTimeNanos = unit.toNanos(startTimeMillis1);
                point2.endTimeNanos = unit.toNanos(endTimeMillis1);
                Field calorieField = Field.FIELD_CALORIES;
                Preconditions.checkState("Builder should not be mutated after calling #build.", true);
                Value calorieValue = point2.getValue(calorieField);
                Preconditions.checkState("Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.",
                        calorieValue.format == 2);
                calorieValue.isSet = true;
                calorieValue.value = calorie;
                Preconditions.checkState("DataPoint#build should not be called multiple times.", true);
                sourceBuilder2.add(point2);
                calorieDataSet = sourceBuilder2.build();
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // All three sets must exist. If distance or calories failed, not even the steps set is
            // sent.
            if (stepsDataSet != null
                    && distanceDataSet != null
                    && calorieDataSet != null) {
                // Three separate requests are sent in order. Each call looks up the account again
                // and catches its own failures, so one failing does not stop the next.
                updateDataSet(stepsDataSet, startTime);
                updateDataSet(distanceDataSet, date);
                updateDataSet(calorieDataSet, date1);
            }
        }


    }
}
