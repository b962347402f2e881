/*
 * Builder that creates a SignInApiClient from the context, looper, settings and the two listener
 * arguments.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.a_2;

import common.ClientConfig;

import signinclient.SignInApiClient;

public final class SignInClientBuilder extends a_2.a_3<SignInApiClient, NoOptions> {
    @Override
    public final a_2.f_2 a(Context context, Looper looper, ClientConfig settings, a_2.d_2 options, GoogleApiClient.a_2 connectionCallbacks, GoogleApiClient.b failedListener) {
        // options must be a NoOptions or the cast throws ClassCastException; its value is not
        // passed on to the client.
        NoOptions noOptions = (NoOptions) options;
        return new SignInApiClient(context, looper, settings, connectionCallbacks, failedListener);
    }
}
