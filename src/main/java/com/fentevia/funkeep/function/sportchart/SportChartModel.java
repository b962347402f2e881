/*
 * Loads stored Sport records for a chart by using the shared database helper to query by sport
 * mode and the device address saved in preferences. Each query method first reloads that address,
 * so a change in the saved device applies from the next query on. Records can be picked by year
 * and month, by year and week, or by a list of date strings.
 */
package com.fentevia.funkeep.function.sportchart;

import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Sport_;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;

import java.util.List;

public class SportChartModel {

    private static final String TAG = SportChartModel.class.getSimpleName();
    private PreferencesHelper preferencesHelper;
    private DBHelper dbHelper;
    /**
     * Stays empty until getData runs; each query calls getData before it builds its filter.
     */
    private String bleAddress = "";

    /**
     * Package-private, so only code in this package can build one; init takes the shared helper
     * instances.
     */
    SportChartModel() {
        init();
    }

    private void init() {
        preferencesHelper = PreferencesHelper.getInstance();
        dbHelper = DBHelper.getInstance();
    }
    /**
     * 获得BLE地址
     */
    private void getData() {
        bleAddress = preferencesHelper.getDeviceAddress();
    }



    /**
     * 获取指定月份的运动数据
     * @param year
     * @param month
     * @param sportType
     * @return
     */
    List<Sport> getSportMonthList(int year,int month,int sportType){
        getData();
        // All four conditions must match, and find returns every record that matches them.
        return dbHelper.getSportQuery()
                .equal(Sport_.dateYear, year)
                .equal(Sport_.dateMonth, month)
                .equal(Sport_.mode, sportType)
                .equal(Sport_.bleAddress,bleAddress )
                .build().find();
    }

    /**
     * 获取指定星期的运动数据
     * @param year
     * @param month
     * @param sportType
     * @return
     */
    List<Sport> getSportWeekList(int year, int month,int sportType){
        getData();
        // The value passed as month is matched against dateWeek, so callers pass a week number
        // here.
        return dbHelper.getSportQuery()
                .equal(Sport_.dateYear, year)
                .equal(Sport_.dateWeek, month)
                .equal(Sport_.mode, sportType)
                .equal(Sport_.bleAddress,bleAddress )
                .build().find();
    }

    /**
     * 选择特定的一周
     * @return
     */
    List<Sport> getSportWeekListNew(int sportType,List<String> selectDate){

        //七天的数组
        String[] weekArray=new String[7];
        // selectDate may hold no more than seven entries, since an eighth would index past the
        // array; with fewer, the unused slots stay null.
        for (int i = 0; i < selectDate.size(); i++) {
            weekArray[i]=selectDate.get(i);
        }

        getData();
        // Picks records whose dateStr equals any entry in weekArray and that also match the sport
        // mode and device address.
        return dbHelper.getSportQuery()
                .in(Sport_.dateStr, weekArray)
                .equal(Sport_.mode, sportType)
                .equal(Sport_.bleAddress,bleAddress )
                .build().find();
    }

}
