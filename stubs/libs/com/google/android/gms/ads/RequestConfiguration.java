// Stand-in for com.google.android.gms.ads.RequestConfiguration (play-services-ads, kept out of the build: it needs
// Google's ad servers). Plain stand-in.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    private RequestConfiguration() {
    }

    public static class Builder {

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
