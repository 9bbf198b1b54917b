// Stand-in for the Google Mobile Ads AdRequest: nothing is sent anywhere, so it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
