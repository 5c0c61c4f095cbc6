// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth, kept out of the build: it
// needs Google Play services). Plain stand-in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import androidx.annotation.NonNull;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
