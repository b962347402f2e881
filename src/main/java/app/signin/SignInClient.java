/*
 * Client contract adding connect and handleResponse, which takes SignInCallbacks.
 */
package app.signin;

import com.google.android.gms.common.api.a_2;

import signinclient.SignInCallbacks;

public interface SignInClient extends a_2.f_2 {
    void connect();

    void handleResponse(SignInCallbacks callbacks);
}
