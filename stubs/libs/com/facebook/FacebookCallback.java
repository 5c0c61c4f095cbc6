// Stand-in for com.facebook.FacebookCallback (facebook-core, kept out of the build: it needs Facebook's servers).
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
