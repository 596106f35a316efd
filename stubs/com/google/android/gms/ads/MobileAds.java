// Stand-in for Google's ads SDK, which the registries here don't serve: initialising it does
// nothing, since the stand-in AdView shows no ads. Only the members the app calls are here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Empty here; Google's version starts the ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
