/*
 * Wraps Google Mobile Ads interstitial and rewarded video ads, plus Unity Ads startup, in static
 * state shared by the whole process. loadInterstitial builds the interstitial, starts a request
 * and reloads after each close. A successful load, or a fourth failure in a row, marks the splash
 * screen's ad as finished and opens the main screen if its data is already loaded. loadRewardedAd
 * stores the listener, requests a rewarded ad, retries failed loads and forwards ready, reward and
 * close events. splashListener must be set before any interstitial callback arrives, because both
 * paths cast it to MainSplash.InterstitialCallback.
 */
package app.race;

import android.app.Activity;
import android.content.Context;

import com.PriteVia.lucky.block.race.MainSplash;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.UnityAds;

public class AdLoader {
    public static InterstitialAd interstitialAd;
    public static RewardedVideoAd rewardedAd;
    /**
     * Counts consecutive failed interstitial loads. It is reset to zero on a successful load and
     * after giving up.
     */
    public static int interstitialRetryCount = 0;
    public static int rewardedRetryCount = 0;
    /**
     * True from a rewarded ad load until that ad closes; onRewarded never changes it.
     */
    public static boolean rewardEarned = false;
    public static AdLoader.RewardedAdListener rewardListener;
    public static AdLoader.InterstitialListener splashListener;

    public static void loadInterstitial(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Queues the next request as soon as an interstitial is dismissed, so the same
                // object can be shown again later.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdLoaded() {
                AdLoader.interstitialRetryCount = 0;
                // The splash screen waits on two flags: whichever of the ad and the data finishes
                // second opens the main screen.
                MainSplash splash = ((MainSplash.InterstitialCallback) AdLoader.splashListener).outer;
                splash.adFinished = true;
                if (splash.dataLoaded) {
                    MainSplash.openMainScreen(splash);
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Retry up to three times, then let the splash screen continue
                if (AdLoader.interstitialRetryCount < 3) {
                    // Counter values 0, 1 and 2 each trigger one more request, so the fourth
                    // failure in a row reaches the else branch.
                    AdLoader.interstitialRetryCount += 1;
                    AdLoader.interstitialAd.loadAd(new AdRequest.Builder().build());
                } else {
                    MainSplash splash = ((MainSplash.InterstitialCallback) AdLoader.splashListener).outer;
                    splash.adFinished = true;
                    if (splash.dataLoaded) {
                        MainSplash.openMainScreen(splash);
                    }
                    // Reset so that a later load starts a fresh run of three retries.
                    AdLoader.interstitialRetryCount = 0;
                }
            }
        });
    }


    public static void initUnityAds(Context context) {
        // The context must be an Activity because it is cast here; the final false turns test mode
        // off.
        UnityAds.initialize((Activity) context, "YOUR_UNITY_GAME_ID", false);
    }

    public static void showInterstitial(Context context) {
        // The first call only starts loading and shows nothing. Later calls show a loaded ad, or
        // start a new request when none is in flight.
        if (interstitialAd == null) {
            loadInterstitial(context);
            return;
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (!interstitialAd.isLoading()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public static void loadRewardedAd(Context context, AdLoader.RewardedAdListener listener) {
        // Replaces any earlier listener, so all rewarded callbacks go to the most recent caller.
        rewardListener = listener;
        rewardedAd = MobileAds.getRewardedVideoAdInstance(context);
        requestRewardedAd();
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

            @Override
            public void onRewardedVideoAdLoaded() {
                rewardListener.onRewardedAdReady();
                rewardEarned = true;
                rewardedRetryCount = 0;
            }

            @Override
            public void onRewardedVideoAdOpened() { }

            @Override
            public void onRewardedVideoStarted() { }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                rewardListener.onRewardEarned();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // Same three-retry rule as the interstitial, but running out of retries only
                // resets the counter and tells the listener nothing.
                if (rewardedRetryCount < 3) {
                    rewardedRetryCount += 1;
                    requestRewardedAd();
                } else rewardedRetryCount = 0;
            }

            @Override
            public void onRewardedVideoCompleted() { }

            @Override
            public void onRewardedVideoAdClosed() {
                rewardEarned = false;
                rewardListener.onRewardedAdClosed();
                // Requests the next rewarded ad right after a close, so readiness is reported
                // again through onRewardedAdReady.
                requestRewardedAd();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() { }
        });
    }

    /**
     * loadRewardedAd must have run first, because rewardedAd is null until then.
     */
    public static void requestRewardedAd() {
        rewardedAd.loadAd("YOUR_ADMOB_REWARDED_ID", new AdRequest.Builder().build());
    }

    public interface RewardedAdListener {
        void onRewardEarned();

        void onRewardedAdClosed();

        void onRewardedAdReady();
    }

    /**
     * Empty marker type. The splash screen's implementation is cast to
     * MainSplash.InterstitialCallback to reach its outer screen.
     */
    public interface InterstitialListener {

    }
}
