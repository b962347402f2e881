/*
 * Reads step records from the database for the step detail screen, always restricted to the device
 * address currently saved in preferences. Each query method first refreshes that address, then
 * filters Steps by year and month, by year and week, by a list of dates, or by a single date, and
 * returns every matching row.
 */
package com.fentevia.funkeep.function.stepdetails;

import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Steps_;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;

import java.util.List;

public class StepDetailModel {

    private static final String TAG = StepDetailModel.class.getSimpleName();
    private PreferencesHelper preferencesHelper;
    private DBHelper dbHelper;

    // 全部数据验证都基于蓝牙地址
    private String bleAddress = "";

    StepDetailModel() {
        init();
    }

    private void init() {
        preferencesHelper = PreferencesHelper.getInstance();
        dbHelper = DBHelper.getInstance();
    }

    /**
     * Rereads the address before each query, so results follow whichever device is saved at call
     * time.
     */
    private void getData() {
        bleAddress = preferencesHelper.getDeviceAddress();
    }

    /**
     * 根据设备地址，获取月计步详情
     */
    List<Steps> getStepsMonthList(int year, int month) {
        getData();

        return dbHelper.getStepsQuery().equal(Steps_.dateYear, year)
                .equal(Steps_.dateMonth, month)
                .equal(Steps_.dayData, true)
                .equal(Steps_.bleAddress,bleAddress)
                .build().find();
    }

    /**
     * 根据设备地址，获取某周的计步详情
     */
    List<Steps> getStepsWeekList(int year, int dateWeek) {
        getData();
        return dbHelper.getStepsQuery().equal(Steps_.dateYear, year)
                .equal(Steps_.dateWeek, dateWeek)
                .equal(Steps_.dayData, true).equal(Steps_.bleAddress,bleAddress).build().find();
    }
    /**
     * 根据日期列表获取周展示数据
     * 返回的结果中可能只包含部分天数的周数据
     * @param sdfDate 这周各天的日期字符串
     */
    List<Steps> getStepsWeekListNew(List<String> sdfDate) {
        // Holds at most seven dates: a longer list throws ArrayIndexOutOfBoundsException, and a
        // shorter one leaves the remaining slots null.
        String[] targetValues = new String[7];
        for (int i = 0; i < sdfDate.size(); i++) {
            targetValues[i] = sdfDate.get(i);
        }
        getData();
        return dbHelper.getStepsQuery().in(Steps_.date, targetValues)
                .equal(Steps_.dayData, true).equal(Steps_.bleAddress,bleAddress).build().find();

    }
    /**
     * 根据设备地址，获取某天的计步详情
     */
    List<Steps> getStepsDayList(String date) {
        // Unlike the other queries, this one does not check dayData, so all rows for the date are
        // returned.
        getData();
        return dbHelper.getStepsQuery().equal(Steps_.date, date)
                .equal(Steps_.bleAddress,bleAddress).build().find();
    }


}
