/*
 * Loads one day's pressure readings from the database query helper for the device address saved in
 * preferences, newest first; the presenter calls it from a background thread.
 */
package com.fentevia.funkeep.function.bpdetails;

import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Pressure_;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;

import java.util.List;

public class BPDetailModel {

    private static final String TAG = BPDetailModel.class.getSimpleName();
    private PreferencesHelper preferencesHelper;
    private DBHelper dbHelper;
    /**
     * Filled by getData before every query, so a device address newly saved in preferences applies
     * to the next lookup.
     */
    private String bleAddress = "";

    BPDetailModel() {
        init();
    }

    private void init() {
        preferencesHelper = PreferencesHelper.getInstance();
        dbHelper = DBHelper.getInstance();
    }

    private void getData() {
        bleAddress = preferencesHelper.getDeviceAddress();
    }

    /**
     * Matches the exact date string and the device address, then sorts by timestamp descending, so
     * index 0 of the result is the day's latest reading.
     */
    public List<Pressure> getBPDayList(String date) {
        getData();
        return dbHelper.getPressureQuery()
                .equal(Pressure_.date, date)
                .equal(Pressure_.bleAddress, bleAddress)
                .orderDesc(Pressure_.timestamp)
                .build().find();
    }
}
