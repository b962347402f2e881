/*
 * Holds the shared SignInClientBuilder used to create sign-in clients.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

public final class SignInScopes {
    public static final SignInClientBuilder BUILDER = new SignInClientBuilder();

    static {
        new PlaceholderClientBuilder();
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
