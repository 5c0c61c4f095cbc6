// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInResult (play-services-auth, kept out of the
// build: it needs Google Play services). Plain stand-in: successful exactly when it carries an account.
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

public class GoogleSignInResult {

    private final GoogleSignInAccount signInAccount;

    GoogleSignInResult(@Nullable GoogleSignInAccount signInAccount) {
        this.signInAccount = signInAccount;
    }

    public boolean isSuccess() {
        return signInAccount != null;
    }

    @Nullable
    public GoogleSignInAccount getSignInAccount() {
        return signInAccount;
    }
}
