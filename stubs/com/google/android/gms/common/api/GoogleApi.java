// Stand-in for Play services' com.google.android.gms.common.api.GoogleApi: the base of the API clients
// (an API, its options and a client connection).
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApi<O extends Api.ApiOptions> {
    public static class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }

    private final Context context;
    private final Api<O> api;
    private final O apiOptions;
    private final GoogleApiClient client;

    /**
     * settings is ignored here, unlike Play services, which configures the client from it.
     */
    public GoogleApi(Context context, Api<O> api, O apiOptions, Settings settings) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
        this.apiOptions = apiOptions;
        this.client = new GoogleApiClient(this);
    }

    public Context getApplicationContext() {
        return context;
    }

    public Api<O> getApi() {
        return api;
    }

    public O getApiOptions() {
        return apiOptions;
    }

    public GoogleApiClient asGoogleApiClient() {
        return client;
    }
}
