/*
 * Reads sport records from the ObjectBox store for one date string and the device address
 * currently saved in preferences. Each query returns records sorted newest start first and can
 * also be filtered by mode.
 */
package com.fentevia.funkeep.function.sport;

import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Sport_;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;

import io.objectbox.query.Query;

import java.util.List;

public class SportModel {
    private static final String TAG = SportModel.class.getSimpleName();

    private DBHelper dbHelper;
    private PreferencesHelper preferencesHelper;
    private String bleAddress = "";

    SportModel() {
        init();
    }

    private void init() {
        preferencesHelper = PreferencesHelper.getInstance();
        dbHelper = DBHelper.getInstance() ;
    }

    /**
     * The address is read again before each query, so a change of device takes effect on the next
     * call.
     */
    private void getData() {
        bleAddress = preferencesHelper.getDeviceAddress();
    }

    List<Sport> getAllSport(String dateStr) {
        getData();
        // Both the date string and the device address must match exactly.
        Query<Sport> query = dbHelper.getSportQuery().equal(Sport_.dateStr, dateStr)
                .equal(Sport_.bleAddress, bleAddress)
                .orderDesc(Sport_.startTimestamp).build();
        // The finally block closes the query even when find throws, and the list already returned
        // is still used.
        try {
            return query.find();
        } finally {
            query.close();
        }
    }

    List<Sport> getSport(String dateStr, int mode) {
        getData();
        // Uses the same filters as getAllSport, plus an exact match on the mode value.
        Query<Sport> query = dbHelper.getSportQuery().equal(Sport_.dateStr, dateStr)
                .equal(Sport_.bleAddress, bleAddress)
                .equal(Sport_.mode, mode)
                .orderDesc(Sport_.startTimestamp)
                .build();
        try {
            return query.find();
        } finally {
            query.close();
        }
    }
}
