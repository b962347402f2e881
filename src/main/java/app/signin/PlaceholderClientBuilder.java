/*
 * Client builder typed on SignInApiClient with plain Object options, whose factory method a throws
 * instead of returning a client.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.a_2;

import common.ClientConfig;

import signinclient.SignInApiClient;

public final class PlaceholderClientBuilder extends a_2.a_3<SignInApiClient, Object> {
    // This builder never creates a client.
    @Override
    public final a_2.f_2 a(Context context, Looper looper, ClientConfig settings, a_2.d_2 options, GoogleApiClient.a_2 connectionCallbacks, GoogleApiClient.b failedListener) {
        // NoSuchMethodError is an Error, so catch (Exception) blocks do not stop it.
        throw new NoSuchMethodError();
    }
}
