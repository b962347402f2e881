// Stand-in for Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount: a signed-in
// Google account (email and granted scopes).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInAccount {
    /** The email of the placeholder account that createDefault gives. */
    public static final String DEFAULT_ACCOUNT = "<<default account>>";

    private final String email;
    private final Set<Scope> grantedScopes;

    /**
     * Play services has no public constructor like this one; there, accounts come from sign-in
     * results or the class's static factories.
     */
    public GoogleSignInAccount(String email, Collection<Scope> grantedScopes) {
        this.email = email;
        this.grantedScopes = new HashSet<>(grantedScopes);
    }

    public static GoogleSignInAccount createDefault() {
        return new GoogleSignInAccount(DEFAULT_ACCOUNT, Collections.<Scope>emptySet());
    }

    public String getEmail() {
        return email;
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }

    public Set<Scope> getGrantedScopes() {
        return new HashSet<>(grantedScopes);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GoogleSignInAccount)) {
            return false;
        }
        GoogleSignInAccount other = (GoogleSignInAccount) o;
        return String.valueOf(email).equals(String.valueOf(other.email)) && grantedScopes.equals(other.grantedScopes);
    }

    @Override
    public int hashCode() {
        return String.valueOf(email).hashCode() * 31 + grantedScopes.hashCode();
    }
}
