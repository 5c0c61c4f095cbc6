// Stand-in for com.google.android.gms.ads.InterstitialAd (play-services-ads 19.x, kept out of the build: it needs
// Google's ad servers). Plain stand-in that loads nothing: a second after loadAd the listener hears
// onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR), as with no network; the ad counts as loading until then.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest adRequest) {
        loading = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loading = false;
            if (adListener != null) adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        }, 1000);
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }
}
