/*
 * Keeps one shared manager that hands out ObjectBox boxes for the app's stored entity types, all
 * taken from the BoxStore held on App.instance. Each getter creates its box with boxFor on the
 * first call and caches it in the matching field. The query helpers return a fresh QueryBuilder
 * from that cached box each time. ClearTodayDataTask uses these getters to query and delete
 * records.
 */
package app.data;

import com.fentevia.data.bean.GPSSport;
import com.fentevia.data.bean.GPSSportTrack;
import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.SportHeartRate;
import com.fentevia.data.bean.SportSpeed;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Temperature;
import com.fentevia.funkeep.main.App;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

public final class DataBoxManager {
    /**
     * Volatile for the double-checked locking in getInstance, so a non-null read shows a fully
     * built manager.
     */
    public static volatile DataBoxManager instance;
    /**
     * The box fields stay null until their getter first runs, so code that reads a field directly
     * instead of calling the getter can see null.
     */
    public Box<GPSSport> gpsSportBox;
    public Box<GPSSportTrack> gpsSportTrackBox;
    public Box<HeartRate> heartRateBox;
    public Box<Oxygen> oxygenBox;
    public Box<Pressure> pressureBox;
    public Box<Remind> remindBox;
    public Box<Sleep> sleepBox;
    public Box<Sport> sportBox;
    public Box<SportHeartRate> sportHeartRateBox;
    public Box<SportSpeed> sportSpeedBox;
    public Box<Steps> stepsBox;
    /**
     * Captured once when the manager is built, so App.instance and its boxStore must already be
     * set at the first getInstance call; a later replacement of App.instance.boxStore is not seen
     * here.
     */
    public final BoxStore store = App.instance.boxStore;
    public Box<Temperature> temperatureBox;

    public static DataBoxManager getInstance() {
        if (instance == null) {
            synchronized (DataBoxManager.class) {
                if (instance == null) {
                    instance = new DataBoxManager();
                }
            }
        }
        return instance;
    }

    /**
     * The null check is not synchronized: two threads calling this for the first time together may
     * each call boxFor, and the field keeps whichever result was assigned last. The other getters
     * follow the same pattern.
     */
    public final Box<GPSSport> getGpsSportBox() {
        if (this.gpsSportBox == null) {
            this.gpsSportBox = this.store.boxFor(GPSSport.class);
        }
        return this.gpsSportBox;
    }

    /**
     * Each call builds a new QueryBuilder, so conditions one caller adds never carry over to the
     * next. Boxes without such a helper are queried through their getter's query().
     */
    public final QueryBuilder<GPSSport> gpsSportQueryBuilder() {
        return getGpsSportBox().query();
    }

    public final Box<GPSSportTrack> getGpsSportTrackBox() {
        if (this.gpsSportTrackBox == null) {
            this.gpsSportTrackBox = this.store.boxFor(GPSSportTrack.class);
        }
        return this.gpsSportTrackBox;
    }

    public final Box<HeartRate> getHeartRateBox() {
        if (this.heartRateBox == null) {
            this.heartRateBox = this.store.boxFor(HeartRate.class);
        }
        return this.heartRateBox;
    }

    public final Box<Oxygen> getOxygenBox() {
        if (this.oxygenBox == null) {
            this.oxygenBox = this.store.boxFor(Oxygen.class);
        }
        return this.oxygenBox;
    }

    public final Box<Pressure> getPressureBox() {
        if (this.pressureBox == null) {
            this.pressureBox = this.store.boxFor(Pressure.class);
        }
        return this.pressureBox;
    }

    public final Box<Remind> getRemindBox() {
        if (this.remindBox == null) {
            this.remindBox = this.store.boxFor(Remind.class);
        }
        return this.remindBox;
    }

    public final QueryBuilder<Remind> remindQueryBuilder() {
        return getRemindBox().query();
    }

    public final Box<Sleep> getSleepBox() {
        if (this.sleepBox == null) {
            this.sleepBox = this.store.boxFor(Sleep.class);
        }
        return this.sleepBox;
    }

    public final Box<Sport> getSportBox() {
        if (this.sportBox == null) {
            this.sportBox = this.store.boxFor(Sport.class);
        }
        return this.sportBox;
    }

    public final Box<Steps> getStepsBox() {
        if (this.stepsBox == null) {
            this.stepsBox = this.store.boxFor(Steps.class);
        }
        return this.stepsBox;
    }

    public final QueryBuilder<Steps> stepsQueryBuilder() {
        return getStepsBox().query();
    }

    public final Box<Temperature> getTemperatureBox() {
        if (this.temperatureBox == null) {
            this.temperatureBox = this.store.boxFor(Temperature.class);
        }
        return this.temperatureBox;
    }
}
