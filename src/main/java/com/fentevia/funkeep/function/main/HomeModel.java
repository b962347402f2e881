/*
 * Reads one day's health records from the local database, limited to the device address stored in
 * preferences. Every query method first calls getData to reload bleAddress, so a change of bound
 * device shows up without recreating the model. The steps, heart rate, pressure, oxygen and
 * temperature queries sort by timestamp descending and return only the first, newest match. Sleep
 * and sport return every matching record as a list.
 */
package com.fentevia.funkeep.function.main;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.HeartRate_;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Oxygen_;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Pressure_;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sleep_;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Sport_;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Steps_;
import com.fentevia.data.bean.Temperature;
import com.fentevia.data.bean.Temperature_;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;

import java.util.List;

class HomeModel {

    private static final String TAG = "HomeModel";

    /**
     * Starts empty and is overwritten by getData at the start of every query, so the device filter
     * never uses this initial value.
     */
    private String bleAddress = "";


    private PreferencesHelper preferencesHelper;
    private DBHelper dbHelper;

    HomeModel(){
        preferencesHelper = PreferencesHelper.getInstance();
        dbHelper = DBHelper.getInstance();
    }

    /**
     * Reloads the stored device address; each query depends on it running first so it filters by
     * the current device.
     */
    private void getData(){
        bleAddress = preferencesHelper.getDeviceAddress();
    }

    /**
     * Only rows marked as day data qualify. If several match the date and device, the largest
     * timestamp wins, e.g. rows at 100 and 250 yield the one at 250.
     */
    Steps getSteps(String date){
        getData();
        return dbHelper.getStepsQuery().equal(Steps_.date, date)
                .equal(Steps_.bleAddress,bleAddress).equal(Steps_.dayData,true)
                .orderDesc(Steps_.timestamp).build().findFirst();

    }

    /**
     * No order is applied here, so the list comes back in whatever order the database returns,
     * holding all sleep records for the date and device.
     */
    List<Sleep> getSleepList(String date){
        getData();
        return dbHelper.getSleepQuery().equal(Sleep_.date,date).equal(Sleep_.bleAddress,bleAddress)
                .build().find();
    }

    /**
     * Returns just the latest heart rate reading of the day, not an aggregate over the day's
     * readings.
     */
    HeartRate getHeartRate(String date){
        getData();
        return dbHelper.getHeartRateQuery().equal(HeartRate_.date, date)
                .equal(HeartRate_.bleAddress,bleAddress)
                .orderDesc(HeartRate_.timestamp).build().findFirst();

    }

    Pressure getPressure(String date){
        getData();
        return dbHelper.getPressureQuery().equal(Pressure_.date, date)
                .equal(Pressure_.bleAddress,bleAddress)
                .orderDesc(Pressure_.timestamp).build().findFirst();

    }

    Oxygen getOxygen(String date){
        getData();
        return dbHelper.getOxygenQuery().equal(Oxygen_.date, date)
                .equal(Oxygen_.bleAddress,bleAddress)
                .orderDesc(Oxygen_.timestamp).build().findFirst();

    }

    Temperature getTemperature(String date){
        getData();
        return dbHelper.getTemperatureQuery().equal(Temperature_.date, date)
                .equal(Temperature_.bleAddress,bleAddress)
                .orderDesc(Temperature_.timestamp).build().findFirst();
    }

    /**
     * Matches on dateStr rather than date, as the other queries do, and sorts so the session with
     * the latest start time comes first.
     */
    List<Sport> getSport(String date){
        getData();
        return dbHelper.getSportQuery().equal(Sport_.dateStr,date)
                .equal(Sport_.bleAddress,bleAddress)
                .orderDesc(Sport_.startTimestamp)
                .build().find();
    }

}
