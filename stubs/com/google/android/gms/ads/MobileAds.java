// Stand-in for Google Mobile Ads' MobileAds, which hands out rewarded video ads.
// No network: a rewarded ad's load succeeds on the main looper and calls onRewardedVideoAdLoaded().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Returns a new ad on every call, unlike Google Mobile Ads, which hands out a singleton.
        return new StandInRewardedVideoAd();
    }

    public static class StandInRewardedVideoAd implements RewardedVideoAd {
        public String unitId;
        private RewardedVideoAdListener listener;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String unitId, AdRequest request) {
            this.unitId = unitId;
            new Handler(Looper.getMainLooper()).post(() -> listener.onRewardedVideoAdLoaded());
        }
    }
}
