/*
 * Loads one day's oxygen readings from the database query helper for the device address saved in
 * preferences, newest first; the presenter calls it from a background thread.
 */
package com.fentevia.funkeep.function.bodetails;

import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Oxygen_;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;

import java.util.List;

public class BODetailModel {

    private static final String TAG = BODetailModel.class.getSimpleName();
    private PreferencesHelper preferencesHelper;
    private DBHelper dbHelper;
    /**
     * Filled by getData before every query, so a device address newly saved in preferences applies
     * to the next lookup.
     */
    private String bleAddress = "";

    BODetailModel() {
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
    List<Oxygen> getBODayList(String date) {
        getData();
        return dbHelper.getOxygenQuery()
                .equal(Oxygen_.date, date)
                .equal(Oxygen_.bleAddress, bleAddress)
                .orderDesc(Oxygen_.timestamp)
                .build().find();
    }
}
