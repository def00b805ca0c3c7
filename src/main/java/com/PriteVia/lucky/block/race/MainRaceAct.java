package com.PriteVia.lucky.block.race;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.race.AdLoader;
import app.race.RaceNativeAdListener;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the start screen. onCreate switches to fullscreen and initializes Unity ads. When
 * "appLiveValue" is true it loads a Facebook native ad whose RaceNativeAdListener gets this
 * activity; otherwise it shows the StartApp banner and hides the ad layout. The buttons open
 * MainActivity (passing on the launch "args" bundle and finishing this screen), the instructions
 * or settings with a slide animation, or the developer's store page.
 */
public class MainRaceAct extends AppCompatActivity {
	public Button gunModeButton, instructionsButton, settingsButton;
	public NativeAd nativeAd;
	public NativeAdLayout nativeAdLayout;
	public LinearLayout nativeAdView;

	/**
	 * Public so the native ad listener can call it. Unregistering first detaches the ad from views
	 * it was registered with earlier. The ad-choices container is cleared before the options view
	 * is inserted so it does not stack. Only the title and call-to-action react to clicks, and
	 * INVISIBLE keeps the button's space when there is no action.
	 */
	public final void bindNativeAd(NativeAd ad) {
		ad.unregisterView();
		nativeAdLayout = findViewById(R.id.native_ad_container);
		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		nativeAdView = (LinearLayout) inflater.inflate(R.layout.jhghjze, nativeAdLayout, false);
		nativeAdLayout.addView(nativeAdView);
		LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
		AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), ad, nativeAdLayout);
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);
		AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
		MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
		TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
		TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
		Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
		nativeAdTitle.setText(ad.getAdvertiserName());
		nativeAdBody.setText(ad.getAdBodyText());
		nativeAdSocialContext.setText(ad.getAdSocialContext());
		nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdCallToAction.setText(ad.getAdCallToAction());
		sponsoredLabel.setText(ad.getSponsoredTranslation());
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		ad.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhez);
		// Passing FLAG_FULLSCREEN as both flag and mask changes only that flag.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		AdLoader.initUnityAds(this);
		if (MainApplication.prefs.getBoolean("appLiveValue", false)) {
			TextView txtLoadAds = findViewById(R.id.txt_adload);
			nativeAd = new NativeAd(getApplicationContext(), "YOUR_FB_NATIVE_PLACEMENT_ID");
			nativeAd.setAdListener(new RaceNativeAdListener(this, txtLoadAds));
			nativeAd.loadAd();
		} else {
			findViewById(R.id.startAppBannerStart).setVisibility(View.VISIBLE);
			findViewById(R.id.adlayout).setVisibility(View.INVISIBLE);
		}
		gunModeButton = findViewById(R.id.gun_mode);
		instructionsButton = findViewById(R.id.main_Instruc);
		settingsButton = findViewById(R.id.main_sett);
		// Final so the click handler can forward the same bundle to MainActivity, which reads the
		// ad links from it.
		final Bundle args = getIntent().getBundleExtra("args");
		gunModeButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				intent.putExtra("args", args);
				startActivity(intent);
				finish();
			}
		});
		instructionsButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(MainRaceAct.this, Instruct.class));
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		});
		settingsButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(MainRaceAct.this, RaceSettings.class));
				overridePendingTransition(R.anim.right_in, R.anim.left_out);

			}
		});
		findViewById(R.id.more_apps_her).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					// The market scheme needs a store app; if none handles it,
					// ActivityNotFoundException falls back to the web URL, and that second call is
					// not guarded.
					startActivity(new Intent (Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Developer")));} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Example+Developer")));}
			}
		});
	}
}
