/*
 * Reads one sport record and its pace entries from the database for the sport detail screen, using
 * the shared DBHelper and PreferencesHelper instances fetched once at construction.
 */
package com.fentevia.funkeep.function.sportdetail;

import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.SportSpeed;
import com.fentevia.data.bean.SportSpeed_;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;

import java.util.List;

public class SportDetailModel {

    private static final String TAG = SportDetailModel.class.getSimpleName();
    private PreferencesHelper preferencesHelper;
    private DBHelper dbHelper;

    private String bleAddress = "";

    SportDetailModel() {
        init();
    }

    private void init() {
        preferencesHelper = PreferencesHelper.getInstance();
        dbHelper = DBHelper.getInstance();
    }

    /**
     * 获取运动记录
     */
    Sport getSport(long id) {
        // Looks the record up by its primary id; with ObjectBox, Box.get returns null when no
        // record has that id.
        return dbHelper.getSportBox().get(id);
    }

    /**
     * 获取运动配速
     *
     * @param startTimestamp 运动startTimestamp
     */
    List<SportSpeed> getSportSpeed(long startTimestamp, int type) {
        // Matches both the start timestamp and the type, so pace rows from a sport of another type
        // with the same start time are left out.
        return dbHelper.getSportSpeedQuery().equal(SportSpeed_.startTimestamp, startTimestamp).equal(SportSpeed_.type, type).build().find();
    }


}
