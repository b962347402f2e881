/*
 * Holds the DataBoxManager from getInstance, fetched when each holder is created.
 */
package app.sport2;

import app.data.DataBoxManager;

public final class SportDatabaseHolder {
    public DataBoxManager database = DataBoxManager.getInstance();
}
