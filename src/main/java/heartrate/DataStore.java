/*
 * Bundles a device address with the shared settings and database singletons, so heart-rate queries
 * read both from one holder.
 */
package heartrate;

import app.data.AppSettings;
import app.data.DataBoxManager;

/**
 * Description: Data acquisition help class
 */
public final class DataStore {

    /**
     * mac 地址
     */
    public String bleAddress;
    public AppSettings deviceInfo;
    public DataBoxManager boxStore;

    public DataStore() {
        // Stays empty until a query copies the address from the settings.
        bleAddress = "";
        deviceInfo = AppSettings.getInstance();
        boxStore = DataBoxManager.getInstance();
    }

}
