// Stand-in for Play services' com.google.android.gms.fitness.Fitness. The stand-in fitness service is
// in-process: it accepts the history updates it is sent and keeps them (getHistoryUpdates).
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.fitness.request.DataUpdateRequest;

import java.util.ArrayList;
import java.util.List;

public final class Fitness {
    public static final Api<Api.ApiOptions.HasGoogleSignInAccountOptions> HISTORY_API = new Api<>("Fitness.HISTORY_API");
    /** The fitness client's API level. */
    public static final int API_LEVEL = 1;

    private static final List<DataUpdateRequest> HISTORY_UPDATES = new ArrayList<>();

    private Fitness() {
    }

    /** Called by the service for each accepted update. */
    public static void keepHistoryUpdate(DataUpdateRequest request) {
        synchronized (HISTORY_UPDATES) {
            HISTORY_UPDATES.add(request);
        }
    }

    /** The updates accepted so far, oldest first. */
    public static List<DataUpdateRequest> getHistoryUpdates() {
        synchronized (HISTORY_UPDATES) {
            return new ArrayList<>(HISTORY_UPDATES);
        }
    }

    public static void clearHistoryUpdates() {
        synchronized (HISTORY_UPDATES) {
            HISTORY_UPDATES.clear();
        }
    }
}
