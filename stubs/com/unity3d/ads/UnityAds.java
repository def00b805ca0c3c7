// Stand-in for Unity Ads: initialising is recorded and makes every placement ready; a show is only counted.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public static boolean initialized;
    public static int shows;

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        initialized = true;
    }

    public static boolean isReady(String placement) {
        return initialized;
    }

    public static void show(Activity activity) {
        shows++;
    }
}
