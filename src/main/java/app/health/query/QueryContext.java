package app.health.query;

import app.data.AppSettings;
import app.data.DataBoxManager;

import util.CalendarUtil;

import com.amap.api.col.offline.v4_2;
import com.amap.api.col.offline.y0_2;

public final class QueryContext {
    public Object bleManager;
    public Object bleAddress;
    public Object boxStore;

    /**
     * The query tasks cast bleManager to AppSettings and boxStore to DataBoxManager, so they need
     * a mode other than 1.
     */
    public QueryContext(int mode) {
        // Any mode but 1 holds the settings and data box used by the health queries
        if (mode != 1) {
            this.bleManager = AppSettings.getInstance();
            this.bleAddress = "";
            this.boxStore = DataBoxManager.getInstance();
        } else {
            this.boxStore = y0_2.d;
            this.bleManager = v4_2.d;
            this.bleAddress = CalendarUtil.DEFAULT;
        }
    }

    /**
     * Call before each query. In those modes the address starts as "" until this runs.
     */
    public final void refreshBleAddress() {
        this.bleAddress = ((AppSettings) this.bleManager).deviceAddress;
    }
}
