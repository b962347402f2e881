/*
 * Reads stored GPS sports for the track history screen, filtered by one day, one week or one month
 * of a year, with the highest id first. Each public query first reloads the device address from
 * preferences. It then builds and runs a fresh query through the shared database helper.
 */
package com.fentevia.funkeep.function.trackhistory;

import com.fentevia.data.bean.GPSSport;
import com.fentevia.data.bean.GPSSport_;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;

import java.util.List;

public class TrackHistoryModel {

    private static final String TAG = TrackHistoryModel.class.getSimpleName();
    private DBHelper dbHelper;
    private String bleAddress;
    private PreferencesHelper preferencesHelper;

    TrackHistoryModel() {
        bleAddress = "";
        init();
    }

    private void init() {
        preferencesHelper = PreferencesHelper.getInstance();
        dbHelper = DBHelper.getInstance();
    }

    /**
     * Runs at the start of every list query, so the address picks up any device change saved in
     * preferences after construction.
     */
    private void getData() {
        bleAddress = preferencesHelper.getDeviceAddress();
    }

    /**
     * Both year and month must match because month numbers repeat every year; descending id puts
     * the highest id first.
     */
    public List<GPSSport> getMonthList(int year, int month) {
        getData();
        return dbHelper.getGPSSportQuery()
                .equal(GPSSport_.dateYear, year)
                .equal(GPSSport_.dateMonth, month)
                .orderDesc(GPSSport_.id)
                .build()
                .find();
    }

    public List<GPSSport> getWeekList(int year, int week) {
        getData();
        return dbHelper.getGPSSportQuery()
                .equal(GPSSport_.dateYear, year)
                .equal(GPSSport_.dateWeek, week)
                .orderDesc(GPSSport_.id)
                .build()
                .find();
    }

    /**
     * Matches on the full date string only, so no separate year filter is needed here.
     */
    public List<GPSSport> getDayList(String dateStr) {
        getData();
        return dbHelper.getGPSSportQuery()
                .equal(GPSSport_.dateStr, dateStr)
                .orderDesc(GPSSport_.id)
                .build()
                .find();
    }
}
