// Stand-in for Play services' com.google.android.gms.auth.api.signin.internal.SignInHubActivity: the
// sign-in screen. The stand-in service has no account to offer, so it ends at once with
// RESULT_CANCELED and no account.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
