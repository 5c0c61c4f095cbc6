// Stand-in for com.facebook.AccessToken (facebook-core, kept out of the build: it needs Facebook's servers). Plain
// stand-in: it keeps the extras of the login result intent it came from (see CallbackManager).
package com.facebook;

import android.os.Bundle;
import androidx.annotation.NonNull;

public class AccessToken {

    final Bundle extras;

    AccessToken(@NonNull Bundle extras) {
        this.extras = extras;
    }

    @NonNull
    public String getUserId() {
        return extras.getString(CallbackManager.EXTRA_USER_ID);
    }
}
