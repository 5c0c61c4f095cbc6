// Stand-in for com.facebook.login.LoginResult (facebook-login, kept out of the build: it needs Facebook's servers).
package com.facebook.login;

import androidx.annotation.NonNull;
import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(@NonNull AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    @NonNull
    public AccessToken getAccessToken() {
        return accessToken;
    }
}
