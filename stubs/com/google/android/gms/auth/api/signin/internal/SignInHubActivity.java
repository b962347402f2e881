// Stand-in for Play services' com.google.android.gms.auth.api.signin.internal.SignInHubActivity: the
// sign-in screen. It signs in the phone's Google account (the one the options name, else the first the
// phone holds), granting it the scopes asked for, and answers RESULT_OK; a phone with no Google
// account answers RESULT_CANCELED.
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle config = getIntent().getBundleExtra("config");
        String named = config.getString(SignInIntents.EXTRA_ACCOUNT_NAME);
        Account chosen = null;
        for (Account account : AccountManager.get(this).getAccountsByType("com.google")) {
            if (chosen == null || account.name.equals(named)) chosen = account;
        }
        if (chosen == null) {
            setResult(RESULT_CANCELED);
        } else {
            Set<Scope> scopes = new HashSet<>();
            GoogleSignInAccount last = GoogleSignIn.getLastSignedInAccount(this);
            if (last != null && chosen.name.equals(last.getEmail())) scopes.addAll(last.getGrantedScopes());
            for (String uri : config.getStringArrayList(SignInIntents.EXTRA_SCOPES)) scopes.add(new Scope(uri));
            GoogleSignIn.setLastSignedInAccount(new GoogleSignInAccount(chosen.name, scopes));
            setResult(RESULT_OK, new Intent().putExtra(SignInIntents.EXTRA_ACCOUNT_NAME, chosen.name));
        }
        finish();
    }
}
