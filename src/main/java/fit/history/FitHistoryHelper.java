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
import com.google.android.gms.fitness.data.zza;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.main.App;

import commonutil.Checks;

import dateutil.DateTimeUtils;

import fit.client.DataUpdateClient;
import fit.client.FitAccountHolder;
import fitclient.FitClientConstants;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import tasks.CompletableTask;
import tasks.CompletionListener;

import app.fragment.DateUtil;

/**
 * Builds Google Fit data sets from readings and sends them as History API updates. Most failures
 * are printed, not thrown.
 */
public final class FitHistoryHelper {

    private static final String TAG = "GoogleFitHistory";

    /**
     * INSTANCE is created on the first access to InstanceHolder.
     */
    public static final class InstanceHolder {
        public static final FitHistoryHelper INSTANCE = new FitHistoryHelper();
    }

    /**
     * Builds one float point lasting one minute from startDate, or from now when it is null. For
     * example, 10:00:00 gives an end of 10:01:00. Returns null if building throws.
     */
    public static DataSet createBpmDataSet(float val, Date startDate) {
        Log.i(TAG, "Creating a new data update request.");
        Date date = startDate == null ? new Date() : startDate;
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(date);
        long startTime = startCal.getTimeInMillis();
        startCal.add(Calendar.MINUTE, 1);
        long endTime = startCal.getTimeInMillis();
        Log.i(TAG, "createBpmData: " + DateUtil.formatTimestamp(startTime));
        Log.i(TAG, "createBpmData: " + DateUtil.formatTimestamp(endTime));

        String app = App.instance.getPackageName();
        // When the app itself is the Play services package, the shared zza.b is used instead of a
        // new zza.
        zza packageName =
                "com.google.android.gms".equals(app)
                        ? zza.b
                        : new zza(app);
        DataType dataType = DataType.n;
        Checks.checkState("Must set data type", dataType != null);
        DataSource dataSource = new DataSource(dataType, 0, null, packageName, "GoogleFitHistory - step count");
        try {
            DataSet.a_2 dataSetBuilder = new DataSet.a_2(dataSource);
            DataPoint point = new DataPoint(dataSource);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Checks.checkState("Builder should not be mutated after calling #build.", true);
            // Times are stored in nanoseconds, start in c and end in b, so 1 ms becomes 1,000,000
            // ns.
            point.c = unit.toNanos(startTime);
            point.b = unit.toNanos(endTime);
            Field bpmField = Field.i;
            Checks.checkState("Builder should not be mutated after calling #build.", true);
            Value bpmValue = point.q(bpmField);
            // Per its message, format 2 is FLOAT; writing c as a plain float is valid only then.
            Checks.checkState("Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.",
                    bpmValue.a == 2);
            bpmValue.b = true;
            bpmValue.c = val;
            Checks.checkState("DataPoint#build should not be called multiple times.", true);
            dataSetBuilder.a(point);
            return dataSetBuilder.b();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Sends dataSet as an update covering startTime's day. If that day is today, the window runs
     * to now. Otherwise it ends one day minus one minute after startTime: 08:30 gives 08:29 the
     * next day. A null startTime throws inside the try and is only printed.
     */
    public static void updateDataSet(DataSet dataSet, Date startTime) {
        try {
            String startString = DateTimeUtils.toDayString(startTime);
            String target = DateTimeUtils.toDayString(new Date());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            long startTimeMillis = calendar.getTimeInMillis();
            long endTimeMillis;
            // Days are compared as formatted strings, not as timestamps.
            if (startString.equals(target)) {
                calendar.setTime(new Date());
                endTimeMillis = calendar.getTimeInMillis();
            } else {
                calendar.add(Calendar.DATE, 1);
                calendar.add(Calendar.MINUTE, -1);
                endTimeMillis = calendar.getTimeInMillis();
            }
            Log.i(TAG, "Updating the dataset in the History API.");
            DataUpdateRequest.a_2 data =
                    new DataUpdateRequest.a_2();

            // A null set throws here, before the builder sees it, and the catch below only prints
            // it.
            if (dataSet == null) {
                throw new NullPointerException("Must set the data set");
            }

            data.c = dataSet;
            data.b(startTimeMillis, endTimeMillis, TimeUnit.MILLISECONDS);
            DataUpdateRequest updateRequest = data.a();
            App app = App.instance;
            // With no signed-in account, nothing is sent and no completion callback runs.
            GoogleSignInAccount account = com.google.android.gms.auth.api.signin.a_2.a(app);
            DataUpdateClient dataUpdateClient = null;
            if (account != null) {
                int apiLevel = FitClientConstants.apiLevel;
                dataUpdateClient = new DataUpdateClient(app, new FitAccountHolder(app, account));
            }

            if (dataUpdateClient != null) {
                CompletableTask updateDataTask = dataUpdateClient.updateData(updateRequest);
                updateDataTask.addOnCompleteListener(new CompletionListener<Void>() {
                    @Override
                    public final void onComplete(@NonNull CompletableTask dataUpdateTask) {
                        CompletableTask task = dataUpdateTask;
                        boolean isSuccess;
                        // Success and exception are read together under the task lock so they
                        // agree.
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
     * Builds steps, distance and calorie sets for the record's day and sends them only if all
     * three were built. A null record is ignored.
     */
    public static void updateStepsData(Steps target) {
        Log.d(TAG, "updateStepsData: steps = " + target);
        if (target == null) {
            return;
        }
        // A null result makes each set below start at the current time. The updates still receive
        // oldTime itself.
        Date oldTime = DateTimeUtils.parseDay(target.getDate());
        int val = target.getSteps();


        {
            Log.i(TAG, "Creating a new data insert request.");

            Date startTime = oldTime == null ? new Date() : oldTime;
            String startString = DateTimeUtils.toDayString(startTime);
            String endString = DateTimeUtils.toDayString(new Date());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            long startTimeMillis = calendar.getTimeInMillis();
            long endTimeMillis;
            // Uses the same window rule as updateDataSet, so each point covers the interval its
            // update request names.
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
            zza packageNameZza =
                    "com.google.android.gms".equals(packageName)
                            ? zza.b
                            : new zza(packageName);

            DataType dataType = DataType.e;
            Checks.checkState("Must set data type", dataType != null);
            DataSource dataSource =
                    new DataSource(dataType, 0, null, packageNameZza, "GoogleFitHistory - step count");
            // This steps block is not inside any try, so a failure here leaves the method without
            // sending anything.
            DataSet.a_2 dsb = new DataSet.a_2(dataSource);
            DataPoint dp = new DataPoint(dataSource);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Checks.checkState("Builder should not be mutated after calling #build.", true);
            dp.c = unit.toNanos(startTimeMillis);
            dp.b = unit.toNanos(endTimeMillis);
            Field stepsField = Field.f;
            Checks.checkState("Builder should not be mutated after calling #build.", true);
            Value stepsValue = dp.q(stepsField);
            // Per its message, format 1 is INT32, the only format for which the raw-bits write
            // below is valid.
            Checks.checkState("Attempting to set an int value to a field that is not in INT32 format.  Please check the data type definition and use the right format.",
                    stepsValue.a == 1);
            stepsValue.b = true;
            // int values are stored as their raw bits in the float slot
            stepsValue.c = Float.intBitsToFloat(val);
            Checks.checkState("DataPoint#build should not be called multiple times.", true);
            dsb.a(dp);
            DataSet stepsDataSet = dsb.b();


            float distance = target.getDistance();
            DataSet distanceDataSet = null;
            Log.i(TAG, "Creating a new data update request.");

            Date date = oldTime == null ? new Date() : oldTime;
            String startString0 = DateTimeUtils.toDayString(date);
            String endString0 = DateTimeUtils.toDayString(new Date());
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
            zza distanceApp = "com.google.android.gms".equals(packageName0)
                    ? zza.b
                    : new zza(packageName0);

            DataType type0 = DataType.r;
            Checks.checkState("Must set data type", type0 != null);
            // TYPE_RAW is the same raw type the steps source passes as 0.
            DataSource source0 = new DataSource(type0, DataSource.TYPE_RAW, null, distanceApp, "GoogleFitHistory - step count");

            // A failure here leaves distanceDataSet null, which stops all three updates below.
            try {
                DataSet.a_2 sourceBuilder0 = new DataSet.a_2(source0);
                DataPoint point0 = new DataPoint(source0);
                Checks.checkState("Builder should not be mutated after calling #build.", true);
                point0.c = unit.toNanos(startTimeMillis0);
                point0.b = unit.toNanos(endTimeMillis0);
                Field distanceField = Field.o;
                Checks.checkState("Builder should not be mutated after calling #build.", true);
                Value distanceValue = point0.q(distanceField);
                Checks.checkState("Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.",
                        distanceValue.a == 2);
                distanceValue.b = true;
                distanceValue.c = distance;
                Checks.checkState("DataPoint#build should not be called multiple times.", true);
                sourceBuilder0.a(point0);
                distanceDataSet = sourceBuilder0.b();
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            float calorie = target.getCalorie();
            DataSet calorieDataSet = null;
            Log.i(TAG, "Creating a new data update request.");
            Date date1 = oldTime == null ? new Date() : oldTime;
            String startString1 = DateTimeUtils.toDayString(date1);
            String endString1 = DateTimeUtils.toDayString(new Date());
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
            zza calorieApp = "com.google.android.gms".equals(source2) ?
                    zza.b : new zza(source2);
            DataType calorieType = DataType.j;
            Checks.checkState("Must set data type", calorieType != null);
            DataSource source3 = new DataSource(calorieType, DataSource.TYPE_RAW, null, calorieApp, "GoogleFitHistory - step count");

            try {
                DataSet.a_2 sourceBuilder2 = new DataSet.a_2(source3);
                DataPoint point2 = new DataPoint(source3);
                Checks.checkState("Builder should not be mutated after calling #build.", true);
                point2.c = unit.toNanos(startTimeMillis1);
                point2.b = unit.toNanos(endTimeMillis1);
                Field calorieField = Field.x;
                Checks.checkState("Builder should not be mutated after calling #build.", true);
                Value calorieValue = point2.q(calorieField);
                Checks.checkState("Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.",
                        calorieValue.a == 2);
                calorieValue.b = true;
                calorieValue.c = calorie;
                Checks.checkState("DataPoint#build should not be called multiple times.", true);
                sourceBuilder2.a(point2);
                calorieDataSet = sourceBuilder2.b();
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // If distance or calorie fails to build, nothing is sent, not even steps.
            if (stepsDataSet != null
                    && distanceDataSet != null
                    && calorieDataSet != null) {
                // Each update is a separate request, so one may succeed while another fails.
                updateDataSet(stepsDataSet, oldTime);
                updateDataSet(distanceDataSet, oldTime);
                updateDataSet(calorieDataSet, oldTime);
            }
        }


    }
}
