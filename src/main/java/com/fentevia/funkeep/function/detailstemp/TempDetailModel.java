/*
 * Loads one day's temperature records for the device address in preferences, rereading that
 * address on each call. The query filters by date string and address and sorts newest timestamp
 * first, which the presenter depends on when it walks the list from its end.
 */
package com.fentevia.funkeep.function.detailstemp;

import com.fentevia.data.bean.Temperature;
import com.fentevia.data.bean.Temperature_;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;

import java.util.List;

import io.objectbox.query.Query;

public class TempDetailModel {
    private static final String TAG=TempDetailModel.class.getSimpleName(); 
    //蓝牙地址
    private String bleAddress = "";

    private PreferencesHelper preferencesHelper;
    private DBHelper dbHelper;

    TempDetailModel() {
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

    List<Temperature> getTemperatureDayList(String date){
        getData();

        Query<Temperature> stepHourQuery = dbHelper.getTemperatureQuery()
                .equal(Temperature_.date,date)
                .equal(Temperature_.bleAddress,bleAddress)
                .orderDesc(Temperature_.timestamp)
                .build();

        List<Temperature> dayResult = stepHourQuery.find();
        // The query is built fresh on each call, so it is closed here once find has produced the
        // list.
        stepHourQuery.close();
        return dayResult;
    }
}
