/*
 * Gives the rest of the app one shared access point to the ObjectBox store, as a lazily created
 * singleton that hands out a Box and a QueryBuilder for each entity type. Each Box is created on
 * its first request and kept in a field. Callers take a Box or QueryBuilder, add conditions and
 * run them; runInTx groups work into one transaction on the same store. clearDayData runs on a
 * background thread from CachedThreadProxy. It finds today's records of six measurement types by
 * their date string, removes them, and then empties the reminder and sport boxes completely. The
 * store is read from App.instance, so the application must have opened it before the first
 * getInstance call.
 */
package com.fentevia.funkeep.data;

import android.util.Log;

import com.fentevia.data.bean.GPSSport;
import com.fentevia.data.bean.GPSSportTrack;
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
import com.fentevia.data.bean.SportHeartRate;
import com.fentevia.data.bean.SportSpeed;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Steps_;
import com.fentevia.data.bean.Temperature;
import com.fentevia.data.bean.Temperature_;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.thread.CachedThreadProxy;
import com.fentevia.funkeep.utils.BtPactUtil;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.List;

/**
 * 数据库操作工具类
 */
public class DBHelper {
    private static final String TAG = DBHelper.class.getSimpleName();
    /**
     * Store taken from the application in the constructor; every Box below is created from this
     * one store.
     */
    private BoxStore boxStore;
    /**
     * volatile so that the double-checked locking in getInstance shows other threads a fully
     * constructed object, not one that is only partly set up.
     */
    private static volatile DBHelper instance = null;
    /**
     * Each Box field starts null, is filled on the first call of its getter, and is reused from
     * then on.
     */
    private Box<Steps> stepsBox = null;
    private Box<HeartRate> heartRateBox = null;
    private Box<Pressure> pressureBox = null;
    private Box<Oxygen> oxygenBox = null;
    private Box<Temperature> tempBox = null;
    private Box<Remind> remindBox = null;
    private Box<Sport> sportBox = null;
    private Box<Sleep> sleepBox = null;
    private Box<SportHeartRate> sportHeartRateBox = null;
    private Box<SportSpeed> sportSpeedBox = null;
    private Box<GPSSport> gpsSportBox = null;
    private Box<GPSSportTrack> gpsSportTrackBox = null;

    private DBHelper() {
        // Reads the store the application already holds instead of opening a new one, so all
        // callers share the same database.
        boxStore = App.instance.boxStore;
    }

    public static DBHelper getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, made while
        // holding the lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper();
                }
            }
        }
        return instance;
    }

    public void runInTx(Runnable runnable) {
        // BoxStore.runInTx runs the Runnable inside one write transaction, so the puts and removes
        // it makes are committed together.
        boxStore.runInTx(runnable);
    }


    //------------------------------------计步------------------------------------------------
    public Box<Steps> getStepsBox() {
        // Created from the store only on first use; every later call returns the same cached Box.
        if (stepsBox == null) {
            stepsBox = boxStore.boxFor(Steps.class);
        }
        return stepsBox;
    }

    public QueryBuilder<Steps> getStepsQuery() {
        // Each call returns a fresh QueryBuilder, so conditions added by one caller do not carry
        // over to another.
        return getStepsBox().query();
    }

    //------------------------------------睡眠------------------------------------------------
    public Box<Sleep> getSleepBox() {
        if (sleepBox == null) {
            sleepBox = boxStore.boxFor(Sleep.class);
        }
        return sleepBox;
    }

    public QueryBuilder<Sleep> getSleepQuery() {
        return getSleepBox().query();
    }

    //------------------------------------心率------------------------------------------------
    public Box<HeartRate> getHeartRateBox() {
        if (heartRateBox == null) {
            heartRateBox = boxStore.boxFor(HeartRate.class);
        }
        return heartRateBox;
    }

    public QueryBuilder<HeartRate> getHeartRateQuery() {
        return getHeartRateBox().query();
    }

    //------------------------------------血压------------------------------------------------
    public Box<Pressure> getPressureBox() {
        if (pressureBox == null) {
            pressureBox = boxStore.boxFor(Pressure.class);
        }
        return pressureBox;
    }

    public QueryBuilder<Pressure> getPressureQuery() {
        return getPressureBox().query();
    }

    //------------------------------------血氧------------------------------------------------
    public Box<Oxygen> getOxygenBox() {
        if (oxygenBox == null) {
            oxygenBox = boxStore.boxFor(Oxygen.class);
        }
        return oxygenBox;
    }

    public QueryBuilder<Oxygen> getOxygenQuery() {
        return getOxygenBox().query();
    }

    //------------------------------------体温------------------------------------------------
    public Box<Temperature> getTemperatureBox() {
        if (tempBox == null) {
            tempBox = boxStore.boxFor(Temperature.class);
        }
        return tempBox;
    }

    public QueryBuilder<Temperature> getTemperatureQuery() {
        return getTemperatureBox().query();
    }

    //------------------------------------提醒------------------------------------------------
    public Box<Remind> getRemindBox() {
        if (remindBox == null) {
            remindBox = boxStore.boxFor(Remind.class);
        }
        return remindBox;
    }

    public QueryBuilder<Remind> getRemindQuery() {
        return getRemindBox().query();
    }

    //------------------------------------运动------------------------------------------------
    public Box<Sport> getSportBox() {
        if (sportBox == null) {
            sportBox = boxStore.boxFor(Sport.class);
        }
        return sportBox;
    }

    public QueryBuilder<Sport> getSportQuery() {
        return getSportBox().query();
    }

    public Box<SportHeartRate> getSportHeartRateBox() {
        if (sportHeartRateBox == null) {
            sportHeartRateBox = boxStore.boxFor(SportHeartRate.class);
        }
        return sportHeartRateBox;
    }

    public QueryBuilder<SportHeartRate> getSportHeartRateQuery() {
        return getSportHeartRateBox().query();
    }

    public Box<SportSpeed> getSportSpeedBox() {
        if (sportSpeedBox == null) {
            sportSpeedBox = boxStore.boxFor(SportSpeed.class);
        }
        return sportSpeedBox;
    }

    public QueryBuilder<SportSpeed> getSportSpeedQuery() {
        return getSportSpeedBox().query();
    }

    //GPS运动
    public Box<GPSSport> getGPSSportBox() {
        if (gpsSportBox == null) {
            gpsSportBox = boxStore.boxFor(GPSSport.class);
        }
        return gpsSportBox;
    }

    public QueryBuilder<GPSSport> getGPSSportQuery() {
        return getGPSSportBox().query();
    }

    public Box<GPSSportTrack> getGPSSportTrackBox() {
        if (gpsSportTrackBox == null) {
            gpsSportTrackBox = boxStore.boxFor(GPSSportTrack.class);
        }
        return gpsSportTrackBox;
    }

    public QueryBuilder<GPSSportTrack> getGPSSportTrackQuery() {
        return getGPSSportTrackBox().query();
    }

    /**
     * 清空当天的步数，睡眠，心率，血压，血氧，体温数据，以及所有闹钟和运动数据
     */
    public void clearDayData() {
        // The work is handed to a background thread, so this method returns before anything is
        // deleted, and a read made right after the call may still find the old rows.
        CachedThreadProxy.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                //查询当天数据
                String str = BtPactUtil.getCurDateStr();
                // All six queries run first, and their entity lists are then passed to the
                // matching Box for removal; a type with an empty list is left unchanged.
                List<Steps> stepsList = getStepsQuery().equal(Steps_.date, str).build().find();
                List<Sleep> sleepList = getSleepQuery().equal(Sleep_.date, str).build().find();
                List<HeartRate> heartRateList = getHeartRateQuery().equal(HeartRate_.date, str).build().find();
                List<Pressure> pressureList = getPressureQuery().equal(Pressure_.date, str).build().find();
                List<Oxygen> oxygenList = getOxygenQuery().equal(Oxygen_.date, str).build().find();
                List<Temperature> tempList = getTemperatureQuery().equal(Temperature_.date, str).build().find();

                //删除
                getStepsBox().remove(stepsList);
                getSleepBox().remove(sleepList);
                getHeartRateBox().remove(heartRateList);
                getPressureBox().remove(pressureList);
                getOxygenBox().remove(oxygenList);
                getTemperatureBox().remove(tempList);

                //清空所有闹钟
                getRemindBox().removeAll();
                //清空所有运动
                getSportBox().removeAll();

                // Logs the worker thread's name, showing which background thread did the clearing.
                Log.d(TAG, Thread.currentThread().getName() + ":清除当天数据.");
            }
        });
    }
}
