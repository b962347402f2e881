/*
 * Holds the settings and database singletons, plus the device address that the oxygen loader fills
 * in before it queries.
 */
package app.oxygen;

import app.data.AppSettings;
import app.data.DataBoxManager;

public final class OxygenDataHolder {
    public AppSettings deviceManager = AppSettings.getInstance();
    public DataBoxManager dbHelper = DataBoxManager.getInstance();

    public String bleAddress = "";
}
