// Stand-in for Firebase Remote Config, a cloud service not reachable here: nothing is ever fetched.
package com.google.firebase.remoteconfig;

/**
 * Holds no settings values, unlike Firebase's class, which keeps them.
 */
public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        /** Nothing is fetched, so the interval is not kept. */
        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
