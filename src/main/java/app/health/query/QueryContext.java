package app.health.query;

import app.data.AppSettings;
import app.data.DataBoxManager;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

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
            // Mode 1 is pinyin4j's default HanyuPinyinOutputFormat (v char, case, tone types).
            this.boxStore = HanyuPinyinVCharType.WITH_U_AND_COLON;
            this.bleManager = HanyuPinyinCaseType.LOWERCASE;
            this.bleAddress = HanyuPinyinToneType.WITH_TONE_NUMBER;
        }
    }

    /**
     * Call before each query. In those modes the address starts as "" until this runs.
     */
    public final void refreshBleAddress() {
        this.bleAddress = ((AppSettings) this.bleManager).deviceAddress;
    }
}
