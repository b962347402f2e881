// Stand-in for Play services' com.google.android.gms.auth.api.signin.GoogleSignIn, answering as a
// sign-in service that has no account until one is given with setLastSignedInAccount (by the start
// or a test, or its sign-in screen).
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private static volatile GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    /** Gives (or, with null, takes away) the signed-in account. */
    public static void setLastSignedInAccount(GoogleSignInAccount account) {
        lastSignedInAccount = account;
    }
}
