/*
 * Static entry to StartApp's back-press ad, using the application context held by MainApplication.
 */
package com.PriteVia.lucky.block.race;

import com.startapp.sdk.adsbase.StartAppAd;

public class AdsHelper {

    /** Shows StartApp's back-press ad; every screen calls it first on back. */
    public static void showAd() {
        StartAppAd.onBackPressed(MainApplication.appContext);
    }
}
