// Stand-in for Facebook Audience Network's AudienceNetworkAds: initialising is only recorded.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
