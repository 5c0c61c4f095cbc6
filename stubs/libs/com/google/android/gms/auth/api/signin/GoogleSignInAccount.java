// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth, kept out of the
// build: it needs Google Play services). Plain stand-in holding what the sign-in result intent gave.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleSignInAccount {

    /** String extras of the sign-in result intent (stand-in names). */
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    GoogleSignInAccount(@Nullable String displayName, @Nullable String email, @Nullable Uri photoUrl) {
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @NonNull
    @Override
    public String toString() {
        return "GoogleSignInAccount{" + displayName + ", " + email + "}";
    }
}
