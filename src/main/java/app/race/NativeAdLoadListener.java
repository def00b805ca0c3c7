/*
 * Only onAdLoaded acts; errors, clicks and impressions are ignored, so a load that fails leaves
 * the placeholder showing.
 */
package app.race;

import android.view.View;
import android.widget.TextView;

import com.PriteVia.lucky.block.race.RaceSettings;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/** Binds the settings screen's native ad once it has loaded and hides its placeholder. */
public class NativeAdLoadListener implements NativeAdListener {
    public final RaceSettings activity;
    public final TextView placeholderView;

    public NativeAdLoadListener(RaceSettings activity, TextView placeholderView) {
        this.activity = activity;
        this.placeholderView = placeholderView;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Binds the activity's nativeAd field rather than the Ad passed in, so that field must
        // hold the ad being loaded.
        activity.bindNativeAd(activity.nativeAd);
        placeholderView.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
