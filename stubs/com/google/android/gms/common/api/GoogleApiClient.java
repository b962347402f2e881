// Stand-in for Play services' com.google.android.gms.common.api.GoogleApiClient: the connection a
// GoogleApi uses. The services are in-process, so enqueued calls run at once.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BaseImplementation;

public class GoogleApiClient {
    private final GoogleApi<?> api;

    public GoogleApiClient(GoogleApi<?> api) {
        this.api = api;
    }

    public GoogleApi<?> getGoogleApi() {
        return api;
    }

    public <T extends BaseImplementation.ApiMethodImpl<?>> T enqueue(T call) {
        call.run();
        return call;
    }
}
