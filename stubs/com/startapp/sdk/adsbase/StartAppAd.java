// Stand-in for StartApp's StartAppAd: the back-press ad is only counted.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public static boolean splashDisabled;
    public static boolean autoInterstitialDisabled;
    public static int backPressAds;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public static void disableAutoInterstitial() {
        autoInterstitialDisabled = true;
    }

    /**
     * Only counts here; the library shows an ad.
     */
    public static void onBackPressed(Context context) {
        backPressAds++;
    }
}
