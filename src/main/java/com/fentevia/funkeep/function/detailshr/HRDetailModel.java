/*
 * Loads one day's heart-rate records for the device address stored in preferences. Each call
 * rereads that address, then queries the database by date string and address with the newest
 * timestamp first, an order the presenter relies on when it walks the list from its end.
 */
package com.fentevia.funkeep.function.detailshr;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.HeartRate_;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;

import java.util.List;

import io.objectbox.query.Query;

public class HRDetailModel {
    private static final String TAG=HRDetailModel.class.getSimpleName();
    //蓝牙地址
    private String bleAddress = "";

    private PreferencesHelper preferencesHelper;
    private DBHelper dbHelper;

    HRDetailModel() {
        init();
    }

    private void init() {
        preferencesHelper = PreferencesHelper.getInstance();
        dbHelper = DBHelper.getInstance();
    }

    private void getData(){
        //蓝牙地址
        bleAddress = preferencesHelper.getDeviceAddress();
    }

    /**
     * The presenter calls this on an io thread; an empty list means no readings for that day and
     * device.
     */
    List<HeartRate> getHRDayList(String date){
        getData();
        Query<HeartRate> heartRateQuery = dbHelper.getHeartRateQuery()
                .equal(HeartRate_.date,date)
                .equal(HeartRate_.bleAddress,bleAddress)
                .orderDesc(HeartRate_.timestamp)
                .build();
        List<HeartRate> dayResult = heartRateQuery.find();
        return dayResult;
    }
}
