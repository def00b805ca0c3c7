/*
 * Shows a settings screen whose privacy, rate-us and more-apps rows each get their own listener
 * class, plus a back arrow that goes through onBackPressed. When "appLiveValue" is true, it starts
 * a Facebook native ad load whose listener is given this activity and a status text view. When the
 * flag is false, it shows the StartApp banner and hides the ad layout. bindNativeAd fills the
 * native ad container from a loaded NativeAd.
 */
package com.PriteVia.lucky.block.race;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.race.MoreAppsListener;
import app.race.NativeAdLoadListener;
import app.race.PrivacyLinkListener;
import app.race.RateUsListener;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

public class RaceSettings extends AppCompatActivity {

    public RelativeLayout privacyLink;
    public RelativeLayout rateUsButton;
    public RelativeLayout moreAppsButton;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;

    /**
     * Unregisters earlier interaction views first, then inflates a new ad layout into the
     * container and fills its title, body, social context, call-to-action and sponsored label from
     * the ad.
     */
    public final void bindNativeAd(NativeAd nativeAd) {

        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        adView = (LinearLayout) inflater.inflate(R.layout.jhghjze, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeAd, nativeAdLayout);
        // Clears the options container before adding, so it holds exactly one AdOptionsView.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Only the title and the call-to-action button are clickable
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onBackPressed() {
        // finish() comes before overridePendingTransition, so the slide animation applies to this
        // activity's exit.
        AdsHelper.showAd();
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhghze);
        privacyLink = findViewById(R.id.pp_link);
        rateUsButton = findViewById(R.id.rateus_button);
        moreAppsButton = findViewById(R.id.more_apps);

        // The native ad is built with the application context and a fixed placement id, and its
        // listener gets this activity and the loading text view.
        if (MainApplication.prefs.getBoolean("appLiveValue", false)) {
            TextView nativeAdTitle = findViewById(R.id.txt_adload);
            nativeAd = new NativeAd(getApplicationContext(), "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
            nativeAd.setAdListener(new NativeAdLoadListener(this, nativeAdTitle));
            nativeAd.loadAd();
        } else {
            findViewById(R.id.startAppBannerSettings).setVisibility(View.VISIBLE);
            findViewById(R.id.adlayout).setVisibility(View.INVISIBLE);
        }

        privacyLink.setOnClickListener(new PrivacyLinkListener(this));
        rateUsButton.setOnClickListener(new RateUsListener(this));
        moreAppsButton.setOnClickListener(new MoreAppsListener(this));
        // The back arrow reuses onBackPressed, so it gets the same ad call and exit animation as
        // the system back button.
        findViewById(R.id.img_back_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
