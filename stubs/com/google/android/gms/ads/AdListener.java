// Stand-in for Google Mobile Ads' AdListener.
// onAdLoaded() is the one the stand-ins call; the others (closed, failed, ...) are never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
