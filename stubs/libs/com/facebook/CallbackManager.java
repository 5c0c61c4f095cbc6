// Stand-in for com.facebook.CallbackManager (facebook-core, kept out of the build: it needs Facebook's servers).
// Plain stand-in: no login screen exists, so a login result is any activity result handed to onActivityResult whose
// intent carries the string extra EXTRA_USER_ID ("facebook_user_id"). With RESULT_OK the registered callback gets
// onSuccess, with any other result code onCancel. The same intent may carry EXTRA_NAME ("facebook_name") and
// EXTRA_EMAIL ("facebook_email"), which the "me" GraphRequest answers with (as "name" and "email", and "id").
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.Nullable;
import com.facebook.login.LoginResult;

public class CallbackManager {

    public static final String EXTRA_USER_ID = "facebook_user_id";
    public static final String EXTRA_NAME = "facebook_name";
    public static final String EXTRA_EMAIL = "facebook_email";

    /** Set by LoginManager.registerCallback. */
    public FacebookCallback<LoginResult> loginCallback;

    private CallbackManager() {
    }

    /** @return whether the result was a login result */
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (data == null || data.getStringExtra(EXTRA_USER_ID) == null) return false;
        if (loginCallback != null) {
            if (resultCode == Activity.RESULT_OK) {
                loginCallback.onSuccess(new LoginResult(new AccessToken(data.getExtras())));
            } else {
                loginCallback.onCancel();
            }
        }
        return true;
    }

    public static class Factory {

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
