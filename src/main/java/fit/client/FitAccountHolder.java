/*
 * Supplies the Google sign-in account that a GoogleApi client such as DataUpdateClient runs under.
 * The constructor keeps the given account except in one case, where it stores null instead.
 * Equality and hash code depend only on the stored account.
 */
package fit.client;

import android.os.Build;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.fentevia.funkeep.main.App;

import com.google.android.gms.common.internal.Objects;

public final class FitAccountHolder implements com.google.android.gms.common.api.Api.ApiOptions.HasGoogleSignInAccountOptions {

    @Nullable
    public final GoogleSignInAccount account;

    public FitAccountHolder(App app, GoogleSignInAccount googleSignInAccount) {
        // The account is dropped only when its email is the literal default-account marker, the
        // SDK is 21 or higher, and the device reports the cn.google feature.
        if ("<<default account>>".equals(googleSignInAccount.getEmail())
                && Build.VERSION.SDK_INT >= 21 && app.getPackageManager().hasSystemFeature("cn.google")) {
            account = null;
        } else {
            account = googleSignInAccount;
        }
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        return obj == this || ((obj instanceof FitAccountHolder)
                && Objects.equal(((FitAccountHolder) obj).account, account));
    }

    @Override
    @Nullable
    public final GoogleSignInAccount getGoogleSignInAccount() {
        return account;
    }

    @Override
    public final int hashCode() {
        GoogleSignInAccount googleSignInAccount = account;
        // A null account hashes to 0, which matches equals treating two null accounts as equal.
        return googleSignInAccount != null ? googleSignInAccount.hashCode() : 0;
    }

}
