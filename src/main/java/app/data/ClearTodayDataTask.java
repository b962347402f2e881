/*
 * Deletes the Steps, Sleep, HeartRate, Pressure, Oxygen and Temperature records whose date field
 * equals today's date string, then wipes every Remind and Sport record, and finally logs the name
 * of the thread that did the work. All boxes and queries come from the DataBoxManager given at
 * construction. The work runs synchronously on whatever thread calls run.
 */
package app.data;

import android.util.Log;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.HeartRate_;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Oxygen_;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Pressure_;
import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sleep_;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Steps_;
import com.fentevia.data.bean.Temperature;
import com.fentevia.data.bean.Temperature_;

import io.objectbox.Box;
import io.objectbox.Cursor;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import com.fentevia.funkeep.utils.BtPactUtil;

public final class ClearTodayDataTask implements Runnable {
    /**
     * Supplies every box used by run and must be non-null, since run uses it at once.
     */
    public final DataBoxManager dataBoxes;

    public ClearTodayDataTask(DataBoxManager dataBoxes) {
        this.dataBoxes = dataBoxes;
    }

    @Override
    public final void run() {
        DataBoxManager dataBoxes = this.dataBoxes;
        // Taken once, so all six date queries match the same string even if the day changes while
        // run is in progress. Matching is exact string equality, so stored dates must use the same
        // format getCurDateStr returns.
        String today = BtPactUtil.getCurDateStr();
        QueryBuilder<Steps> stepsQueryBuilder = dataBoxes.stepsQueryBuilder();
        stepsQueryBuilder.equal(Steps_.date, today);
        List<Steps> stepsList = stepsQueryBuilder.build().find();
        QueryBuilder<Sleep> sleepQueryBuilder = dataBoxes.getSleepBox().query();
        sleepQueryBuilder.equal(Sleep_.date, today);
        List<Sleep> sleepList = sleepQueryBuilder.build().find();
        QueryBuilder<HeartRate> heartRateQueryBuilder = dataBoxes.getHeartRateBox().query();
        heartRateQueryBuilder.equal(HeartRate_.date, today);
        List<HeartRate> heartRateList = heartRateQueryBuilder.build().find();
        QueryBuilder<Pressure> pressureQueryBuilder = dataBoxes.getPressureBox().query();
        pressureQueryBuilder.equal(Pressure_.date, today);
        List<Pressure> pressureList = pressureQueryBuilder.build().find();
        QueryBuilder<Oxygen> oxygenQueryBuilder = dataBoxes.getOxygenBox().query();
        oxygenQueryBuilder.equal(Oxygen_.date, today);
        List<Oxygen> oxygenList = oxygenQueryBuilder.build().find();
        QueryBuilder<Temperature> temperatureQueryBuilder = dataBoxes.getTemperatureBox().query();
        temperatureQueryBuilder.equal(Temperature_.date, today);
        List<Temperature> temperatureList = temperatureQueryBuilder.build().find();
        // Every find runs before any removal; each remove is a separate call, so if one throws,
        // the removals after it don't run.
        dataBoxes.getStepsBox().remove(stepsList);
        dataBoxes.getSleepBox().remove(sleepList);
        dataBoxes.getHeartRateBox().remove(heartRateList);
        dataBoxes.getPressureBox().remove(pressureList);
        dataBoxes.getOxygenBox().remove(oxygenList);
        dataBoxes.getTemperatureBox().remove(temperatureList);
        // Delete every Remind and Sport entry through a cursor, releasing it afterwards
        Box<Remind> remindBox = dataBoxes.getRemindBox();
        Cursor<Remind> remindCursor = remindBox.getWriter();
        try {
            remindCursor.deleteAll();
            // The commit sits inside the try after deleteAll, so a deleteAll that throws skips the
            // commit while the finally still releases the cursor; the Sport block below follows
            // the same pattern.
            remindBox.commitWriter(remindCursor);
        } finally {
            remindBox.releaseWriter(remindCursor);
        }
        Box<Sport> sportBox = dataBoxes.getSportBox();
        Cursor<Sport> sportCursor = sportBox.getWriter();
        try {
            sportCursor.deleteAll();
            sportBox.commitWriter(sportCursor);
        } finally {
            sportBox.releaseWriter(sportCursor);
        }
        DataBoxManager instance = DataBoxManager.instance;
        Log.d("b", Thread.currentThread().getName() + ":清除当天数据.");
    }
}
