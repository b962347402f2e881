/*
 * Loads sleep records from the local database for the device address stored in preferences. Each
 * query method re-reads that address before running, then adds equality or in filters on the date
 * fields and the address and returns every match. The preference and database singletons are
 * fetched once, in the constructor.
 */
package com.fentevia.funkeep.function.sleepdetails;

import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sleep_;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;

import java.util.List;

public class SleepDetailModel {

    private static final String TAG = SleepDetailModel.class.getSimpleName();

    private DBHelper dbHelper;
    private PreferencesHelper preferencesHelper;

    /**
     * Overwritten by each query method before use, so a change of device in preferences is picked
     * up on the next query.
     */
    private String bleAddress = "";

    SleepDetailModel() {
        init();
    }

    private void init() {
        preferencesHelper = PreferencesHelper.getInstance();
        dbHelper = DBHelper.getInstance();
    }

    private void getData() {
        bleAddress = preferencesHelper.getDeviceAddress();
    }

    List<Sleep> getSleepMonthList(int year, int month) {
        getData();
        return dbHelper.getSleepQuery()
                .equal(Sleep_.dateYear, year)
                .equal(Sleep_.dateMonth, month)
                .equal(Sleep_.bleAddress, bleAddress)
                .build().find();
    }

    List<Sleep> getSleepWeekList(int year, int week) {
        getData();
        return dbHelper.getSleepQuery()
                .equal(Sleep_.dateYear, year)
                .equal(Sleep_.dateWeek, week)
                .equal(Sleep_.bleAddress, bleAddress)
                .build().find();
    }

    /**
     * Copies the given dates into a seven-slot array that feeds an in-filter on the record's date,
     * instead of filtering on year and week number.
     */
    List<Sleep> getSleepWeekListNew(List<String> dateList) {
        String[] ss = new String[7];
        for (int i = 0; i < dateList.size(); i++) {
            ss[i] = dateList.get(i);
        }
        getData();
        return dbHelper.getSleepQuery()
                .in(Sleep_.date, ss)
                .equal(Sleep_.bleAddress, bleAddress)
                .build().find();
    }
}
