// Stand-in for Play services' internal sign-in intent factory: the intent that opens the sign-in
// screen (SignInHubActivity) with the requested options.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.logging.Logger;

import java.util.ArrayList;

public final class SignInIntents {
    public static final Logger logger = new Logger("GoogleSignInCommon", new String[0]);
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_ACCOUNT_NAME = "accountName";

    private SignInIntents() {
    }

    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        logger.debug("getSignInIntent()", new Object[0]);
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClass(context, SignInHubActivity.class);
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : options.getScopes()) {
            scopes.add(scope.getScopeUri());
        }
        Bundle config = new Bundle();
        config.putStringArrayList(EXTRA_SCOPES, scopes);
        if (options.getAccount() != null) {
            config.putString(EXTRA_ACCOUNT_NAME, options.getAccount().name);
        }
        // Play services puts a full sign-in configuration in this extra; this stub's bundle holds
        // only the scope URIs and any account name.
        intent.putExtra("config", config);
        return intent;
    }
}
