/*
 * Factory that the Google API client framework calls to create the service client.
 */
package app.gmsclient;

import android.content.Context;
import android.os.Looper;

import app.gmscommon.ClientSettings;
import app.gmsservice.GmsServiceClient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ClientBuilder extends Api.AbstractClientBuilder<GmsServiceClient, Api.ApiOptions.c> {
    public ClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options argument is not forwarded; every other argument goes to the new
        // GmsServiceClient.
        return new GmsServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
