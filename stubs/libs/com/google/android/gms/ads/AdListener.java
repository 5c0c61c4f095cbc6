// Stand-in for com.google.android.gms.ads.AdListener (play-services-ads 19.x, kept out of the build: it needs
// Google's ad servers).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
