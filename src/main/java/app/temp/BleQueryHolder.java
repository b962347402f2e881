/*
 * Bundles settings and database instances with a device address string that starts empty.
 */
package app.temp;

import app.data.AppSettings;
import app.data.DataBoxManager;

public final class BleQueryHolder {
    public String bleAddress = "";
    public AppSettings configManager = AppSettings.getInstance();
    public DataBoxManager database = DataBoxManager.getInstance();
}
