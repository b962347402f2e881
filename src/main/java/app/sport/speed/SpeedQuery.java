/*
 * Loads SportSpeed records from the ObjectBox store held by DataBoxManager. querySpeeds creates
 * the SportSpeed box on the shared manager the first time it is needed and reuses it afterwards.
 * It returns every record whose startTimestamp and type both equal the arguments, as a list that
 * is empty when none match.
 */
package app.sport.speed;

import com.fentevia.data.bean.SportSpeed;
import com.fentevia.data.bean.SportSpeed_;

import app.data.AppSettings;
import app.data.DataBoxManager;

import io.objectbox.query.QueryBuilder;

import java.util.List;

public final class SpeedQuery {

    public DataBoxManager boxStore;

    public SpeedQuery() {
        AppSettings.getInstance();
        this.boxStore = DataBoxManager.getInstance();
    }

    public final List querySpeeds(int type, long startTimestamp) {
        DataBoxManager manager = this.boxStore;
        if (manager.sportSpeedBox == null) {
            manager.sportSpeedBox = manager.store.boxFor(SportSpeed.class);
        }
        QueryBuilder<SportSpeed> sportSpeedQueryBuilder = manager.sportSpeedBox.query();
        sportSpeedQueryBuilder.equal(SportSpeed_.startTimestamp, startTimestamp);
        sportSpeedQueryBuilder.equal(SportSpeed_.type, type);
        return sportSpeedQueryBuilder.build().find();
    }
}
