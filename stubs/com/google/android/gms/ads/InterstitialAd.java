// Stand-in for Google Mobile Ads' InterstitialAd.
// No network: a load succeeds on the main looper and calls the listener's onAdLoaded(); a show is only counted.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public String unitId;
    public boolean loading;
    public boolean loaded;
    public int shows;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike Google Mobile Ads, a load without an ad unit id doesn't throw IllegalStateException
     * here.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    public void show() {
        shows++;
    }
}
