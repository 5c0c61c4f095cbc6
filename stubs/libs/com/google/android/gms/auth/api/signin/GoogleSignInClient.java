// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth, kept out of the build:
// it needs Google Play services). Plain stand-in: the sign-in intent names an activity that nothing here provides
// (action SIGN_IN_ACTION); whoever answers it returns the account as described in GoogleSignInApi. Sign-out
// succeeds at once.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    public static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    @NonNull
    public Intent getSignInIntent() {
        return new Intent(SIGN_IN_ACTION);
    }

    @NonNull
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
