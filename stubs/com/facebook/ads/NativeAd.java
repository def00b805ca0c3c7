// Stand-in for Facebook Audience Network's NativeAd.
// No network: a load succeeds on the main looper; the ad's texts are empty and it has no call to action.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    /** The view last registered for interaction, null when none is. */
    public View registeredView;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MainLooper.post(() -> listener.onAdLoaded(this));
    }

    public void unregisterView() {
        registeredView = null;
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    /**
     * Only records the view; media, icon and clickable views are ignored, so no click reaches the
     * listener, unlike the Audience Network SDK.
     */
    public void registerViewForInteraction(View view, MediaView media, AdIconView icon, List<View> clickableViews) {
        registeredView = view;
    }
}
