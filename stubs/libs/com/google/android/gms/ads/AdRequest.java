// Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads, kept out of the build: it needs Google's ad
// servers). Plain stand-in.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
