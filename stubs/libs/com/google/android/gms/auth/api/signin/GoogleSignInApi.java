// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInApi (play-services-auth, kept out of the build: it
// needs Google Play services). Plain stand-in: the result intent of the sign-in activity carries the account as
// string extras, and the sign-in succeeded when it holds an email:
//   "displayName" (GoogleSignInAccount.EXTRA_DISPLAY_NAME), "email" (EXTRA_EMAIL), "photoUrl" (EXTRA_PHOTO_URL).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;
import androidx.annotation.Nullable;

public class GoogleSignInApi {

    /** Null when there is no result intent. */
    @Nullable
    public GoogleSignInResult getSignInResultFromIntent(@Nullable Intent data) {
        if (data == null) return null;
        String email = data.getStringExtra(GoogleSignInAccount.EXTRA_EMAIL);
        if (email == null) return new GoogleSignInResult(null);
        String photoUrl = data.getStringExtra(GoogleSignInAccount.EXTRA_PHOTO_URL);
        return new GoogleSignInResult(new GoogleSignInAccount(
            data.getStringExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME), email,
            photoUrl == null ? null : Uri.parse(photoUrl)));
    }
}
