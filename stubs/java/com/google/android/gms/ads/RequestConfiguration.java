// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: no ad ever loads.
package com.google.android.gms.ads;

public class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
