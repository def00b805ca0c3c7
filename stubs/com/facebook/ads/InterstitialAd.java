// Stand-in for Facebook Audience Network's InterstitialAd.
// No network: a load succeeds on the main looper; a show is only counted.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public int shows;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MainLooper.post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        shows++;
    }
}
