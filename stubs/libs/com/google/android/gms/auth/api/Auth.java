// Stand-in for com.google.android.gms.auth.api.Auth (play-services-auth, kept out of the build: it needs Google
// Play services). Plain stand-in; see GoogleSignInApi for how a sign-in result is read.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }
}
