// Stand-in for com.facebook.FacebookException (facebook-core, kept out of the build: it needs Facebook's servers).
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
