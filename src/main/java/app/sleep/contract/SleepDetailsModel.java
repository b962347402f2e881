/*
 * Holds an address string that starts empty, plus the AppSettings and DataBoxManager singletons
 * captured when each instance is constructed.
 */
package app.sleep.contract;

import app.data.AppSettings;
import app.data.DataBoxManager;

public final class SleepDetailsModel {
    public String bleAddress  = "";
    public AppSettings session = AppSettings.getInstance();
    public DataBoxManager config = DataBoxManager.getInstance();
}
