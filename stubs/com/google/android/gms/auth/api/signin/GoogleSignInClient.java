// Stand-in for Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient. Its sign-in
// mode is always the in-app sign-in screen (signin.internal.SignInHubActivity).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public class GoogleSignInClient extends GoogleApi<GoogleSignInOptions> {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    /** signInMode() values: the Play services sign-in screen, the web fallback, no implementation. */
    public static final int MODE_INTERNAL = 1;
    public static final int MODE_FALLBACK = 2;
    public static final int MODE_NO_IMPLEMENTATION = 3;

    /**
     * Maps signInMode() - 1 to the case of getSignInIntent's switch: 2 for the regular intent, 1 for
     * the fallback intent, 3 for the no-implementation intent.
     */
    public static final class SignInModes {
        public static final int[] switchMap = {2, 1, 3};

        private SignInModes() {
        }
    }

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        super(activity, GOOGLE_SIGN_IN_API, options, Settings.DEFAULT_SETTINGS);
    }

    public int signInMode() {
        return MODE_INTERNAL;
    }
}
