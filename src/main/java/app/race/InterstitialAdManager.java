/*
 * Keeps one Facebook Audience Network interstitial in static state. loadInterstitial creates it,
 * attaches a listener and starts loading, and showInterstitial either shows a loaded ad or asks
 * for another. Each dismissal starts a new load, and a successful load clears failureCount. Errors
 * trigger up to three more requests, then the counter resets and loading stops until the next show
 * call.
 */
package app.race;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdManager {
    public static InterstitialAd interstitialAd;
    public static int failureCount;

    public static void loadInterstitial(Context context) {
        interstitialAd = new InterstitialAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Counter values 0, 1 and 2 retry, so the fourth consecutive error resets the
                // counter instead.
                if (InterstitialAdManager.failureCount < 3) {
                    InterstitialAdManager.failureCount += 1;
                    InterstitialAdManager.interstitialAd.loadAd();
                } else {
                    InterstitialAdManager.failureCount = 0;
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                InterstitialAdManager.failureCount = 0;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

    public static void showInterstitial(Context context) {
        // The first call only starts loading; nothing appears until a later call finds the ad
        // loaded.
        if (interstitialAd == null) {
            loadInterstitial(context);
            return;
        }
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else if (!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
    }
}
