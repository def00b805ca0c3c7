package app.race;

import android.app.Activity;
import android.content.Context;

import c.d.b.b.g.a.cj2;
import c.d.b.b.g.a.ng;
import c.d.b.b.g.a.vg;

import com.PriteVia.lucky.block.race.MainSplash;
import com.unity3d.ads.UnityAds;

public class AdLoader {
    public static c.d.b.b.a.i interstitialAd;
    public static c.d.b.b.a.y.b_2 rewardedAd;
    public static int interstitialRetryCount = 0;
    public static int rewardedRetryCount = 0;
    public static boolean rewardEarned = false;
    public static AdLoader.RewardedAdListener rewardListener;
    public static AdLoader.InterstitialListener splashListener;

    public static void loadInterstitial(Context context) {
        interstitialAd = new c.d.b.b.a.i(context);
        interstitialAd.a("YOUR_ADMOB_INTERSTITIAL_ID");
        c.d.b.b.a.e_2 request = new c.d.b.b.a.e_2.a_2().a();
        interstitialAd.a.a(request.a);
        interstitialAd.a(new c.d.b.b.a.c_2() {
            @Override
            public void a() {
                interstitialAd.a(new c.d.b.b.a.e_2.a_2().a());
            }

            @Override
            public void g() {
                super.g();
            }

            @Override
            public void d() {
                AdLoader.interstitialRetryCount = 0;
                MainSplash splash = ((MainSplash.InterstitialCallback) AdLoader.splashListener).outer;
                splash.adFinished = true;
                if (splash.dataLoaded) {
                    MainSplash.openMainScreen(splash);
                }
            }

            @Override
            public void e() {

            }

            @Override
            public void a(int i) {
                // Retry up to three times, then let the splash screen continue
                if (AdLoader.interstitialRetryCount < 3) {
                    AdLoader.interstitialRetryCount += 1;
                    AdLoader.interstitialAd.a(new c.d.b.b.a.e_2.a_2().a());
                } else {
                    MainSplash splash = ((MainSplash.InterstitialCallback) AdLoader.splashListener).outer;
                    splash.adFinished = true;
                    if (splash.dataLoaded) {
                        MainSplash.openMainScreen(splash);
                    }
                    AdLoader.interstitialRetryCount = 0;
                }
            }
        });
    }


    public static void initUnityAds(Context context) {
        UnityAds.initialize((Activity) context, "YOUR_UNITY_GAME_ID", false);
    }

    public static void showInterstitial(Context context) {
        if (interstitialAd == null) {
            loadInterstitial(context);
            return;
        }
        if (interstitialAd.a()) {
            interstitialAd.a.d();
        } else if (!interstitialAd.a.c()) {
            c.d.b.b.a.e_2 request = new c.d.b.b.a.e_2.a_2().a();
            interstitialAd.a.a(request.a);
        }
    }

    public static void loadRewardedAd(Context context, AdLoader.RewardedAdListener listener) {
        rewardListener = listener;
        rewardedAd = cj2.a().a(context);
        requestRewardedAd();
        ((vg) rewardedAd).a(new c.d.b.b.a.y.c_2() {

            @Override
            public void C() {
                rewardListener.onRewardedAdReady();
                rewardEarned = true;
                rewardedRetryCount = 0;
            }

            @Override
            public void x() { }

            @Override
            public void y() { }

            @Override
            public void a(ng rewardItem) {
                rewardListener.onRewardEarned();
            }

            @Override
            public void b(int i) {
                if (rewardedRetryCount < 3) {
                    rewardedRetryCount += 1;
                    requestRewardedAd();
                } else rewardedRetryCount = 0;
            }

            @Override
            public void onRewardedVideoCompleted() { }

            @Override
            public void v() {
                rewardEarned = false;
                rewardListener.onRewardedAdClosed();
                requestRewardedAd();
            }

            @Override
            public void h() { }
        });
    }

    public static void requestRewardedAd() {
        ((vg) rewardedAd).a("YOUR_ADMOB_REWARDED_ID", new c.d.b.b.a.e_2.a_2().a());
    }

    public interface RewardedAdListener {
        void onRewardEarned();

        void onRewardedAdClosed();

        void onRewardedAdReady();
    }

    public interface InterstitialListener {

    }
}
