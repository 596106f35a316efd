// Stand-in for Google's ads SDK, which the registries here don't serve: a request that asks for
// nothing, since the stand-in AdView shows no ads. Only the members the app calls are here.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        /**
         * Ignores the id; Google's builder registers it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
