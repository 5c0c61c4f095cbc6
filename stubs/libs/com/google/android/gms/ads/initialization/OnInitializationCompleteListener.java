// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (play-services-ads, kept
// out of the build: it needs Google's ad servers).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
