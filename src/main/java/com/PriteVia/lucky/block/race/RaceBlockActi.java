/*
 * Shows one add-on's detail screen. It reads an AddonInfo parcel from the launching intent, then
 * fills a title, a description, an image slider and a download list from it, and lets the user
 * toggle the item as a favorite through FavoritesStore. Ads depend on the shared "appLiveValue"
 * preference. When it is true, a Facebook banner and an AdMob banner are both requested, and
 * updateAdVisibility lets whichever loads first keep the slot. When it is false, a StartApp banner
 * view is shown instead. Leaving by back or by the up arrow tries interstitials in a fixed order:
 * InterstitialAdManager, then AdLoader, then the Unity "video" placement.
 */
package com.PriteVia.lucky.block.race;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.race.AddonInfo;
import app.race.AddonListAdapter;
import app.race.AdClickListener;
import app.race.AdLoader;
import app.race.CrossPromoItem;
import app.race.FavoritesStore;
import app.race.InterstitialAdManager;
import app.race.PermissionResultListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smarteist.autoimageslider.DefaultSliderView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderLayout;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class RaceBlockActi extends AppCompatActivity {

    public FloatingActionButton favoriteButton;
    public SliderLayout imageSlider;
    public AddonInfo itemDetails;
    public AlertDialog ratingDialog;
    public com.google.android.gms.ads.AdView adMobBannerView;
    public com.facebook.ads.AdView facebookAdView;
    public AdRequest adMobRequest;
    public LinearLayout bannerContainer;
    /**
     * Flips on every favorite tap, so two taps cancel out and a later back press does not ask
     * MainActivity to refresh.
     */
    public boolean favoriteChanged = false;
    /**
     * The four flags below are the whole state of banner arbitration in updateAdVisibility. The
     * load flags are set by the ad listeners, and the shown flags record which network won.
     */
    public boolean admobShown = false;
    public boolean facebookShown = false;
    public boolean facebookLoaded = false;
    public boolean admobLoaded = false;
    /**
     * Read only in onRequestPermissionsResult, where it is cast to PermissionResultListener so the
     * pending download button can be clicked again after a grant.
     */
    public ContentHolder contentHolder;
    @Override
    public void onBackPressed() {
        AdsHelper.showAd();
        // In live mode the first non-null interstitial holder decides what happens. A holder that
        // exists but has not finished loading shows nothing and does not fall through to the next
        // holder or to Unity.
        if (MainApplication.prefs.getBoolean("appLiveValue", false)) {
            if (InterstitialAdManager.interstitialAd != null) {
                if (InterstitialAdManager.interstitialAd.isAdLoaded()) {
                    InterstitialAdManager.showInterstitial(this);
                }
            } else if (AdLoader.interstitialAd != null) {
                if (AdLoader.interstitialAd.isLoaded()) {
                    AdLoader.showInterstitial(this);
                }
            } else {
                if (UnityAds.isReady("video")) {
                    UnityAds.show(this);
                }
            }
        } else {
            if (UnityAds.isReady("video")) {
                UnityAds.show(this);
            }
        }
        // MainActivity.refreshPending is only ever set to true here and is never cleared here, so
        // the main screen sees the change after this activity finishes.
        if (favoriteChanged) {
            MainActivity.refreshPending = true;
        }
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhhjbze);
        StartAppAd startAppAd = new StartAppAd(this);
        adMobBannerView = findViewById(R.id.adView);
        bannerContainer = findViewById(R.id.faceBannerManager);

        // Both banners load in parallel, and neither is made visible here. The listeners call
        // updateAdVisibility once a load succeeds.
        if (MainApplication.prefs.getBoolean("appLiveValue", false)) {
            loadFacebookBanner();
            loadAdMobBanner();
        } else {
            findViewById(R.id.startAppBanner).setVisibility(View.VISIBLE);
        }

        // Precondition: the launching intent carries a bundle under this key, and the bundle holds
        // the AddonInfo under the same key. Every later step reads itemDetails.
        Bundle bundle = getIntent().getBundleExtra("details_map_mod");
        itemDetails = bundle.getParcelable("details_map_mod");

        // Must run after itemDetails is set, because the slides are built from its tags and
        // folder.
        setupImageSlider();

        LinearLayout ad = findViewById(R.id.btnAds);
        // Picks one cross-promo entry at random. For example, a list of size 3 gives an index from
        // 0 to 2. The button is hidden when the list is null or empty, or when the chosen entry
        // points back at this app's own package.
        if (MainActivity.adLinks != null && MainActivity.adLinks.size() > 0) {
            ArrayList<CrossPromoItem> tempList = MainActivity.adLinks;

            TextView adtext = findViewById(R.id.tvAds);
            int rand = new Random().nextInt(tempList.size());

            adtext.setText(tempList.get(rand).label);
            final String packageName = tempList.get(rand).packageName;
            if (!packageName.equals(getPackageName()))
                ad.setOnClickListener(new AdClickListener(this, packageName));
            else
                ad.setVisibility(View.GONE);

        } else {
            ad.setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.textNamePack))
                .setText(itemDetails.title);
        ((TextView) findViewById(R.id.textDescriptionLoad)).
                setText(itemDetails.description);
        RecyclerView downloadsList = findViewById(R.id.downloads_list);
        downloadsList.setAdapter(new AddonListAdapter(this, itemDetails));
        downloadsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        favoriteButton = findViewById(R.id.floatingActionButton);
        final FavoritesStore favorites = new FavoritesStore(this);

        // This snapshot only sets the initial heart icon. The click handler reads the favorites
        // again on each tap, so its decision follows the stored state and not this list.
        final List<String> list = Arrays.asList(favorites.getFavorites());

        if (list.contains(itemDetails.folder))
            favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the change marker first, then either removes or adds the folder
                // depending on the current stored favorites, and swaps the icon to match.
                favoriteChanged = !favoriteChanged;
                if (Arrays.asList(favorites.getFavorites()).contains(itemDetails.folder)) {
                    favorites.removeFavorite(itemDetails.folder);
                    favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.heart_for_floating_button));
                } else {
                    favorites.addFavorite(itemDetails.folder);
                    favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The Facebook view exists only when live mode called loadFacebookBanner, so it can be
        // null here.
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // Handles only request code 200 and looks only at the first result. On a grant it
            // re-clicks the download button so the interrupted download runs again. On a denial it
            // shows a toast instead.
            if (requestCode == 200 && permissions.length != 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    ((PermissionResultListener) contentHolder).task.holder.downloadButton.callOnClick();
                else
                    Toast.makeText(this, this.getString(R.string.amlkeaz), Toast.LENGTH_SHORT).show();
            }
        } catch (Resources.NotFoundException e) {
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes first and then runs the same interstitial chain as onBackPressed. Returning
        // true marks the up navigation as handled.
        finish();
        if (MainApplication.prefs.getBoolean("appLiveValue", false)) {
            if (InterstitialAdManager.interstitialAd != null) {
                if (InterstitialAdManager.interstitialAd.isAdLoaded()) {
                    InterstitialAdManager.showInterstitial(this);
                }
            } else if (AdLoader.interstitialAd != null) {
                if (AdLoader.interstitialAd.isLoaded()) {
                    AdLoader.showInterstitial(this);
                }
            } else {
                if (UnityAds.isReady("video")) {
                    UnityAds.show(this);
                }
            }
        } else {
            if (UnityAds.isReady("video")) {
                UnityAds.show(this);
            }
        }
        return true;
    }

    /**
     * onAdLoaded() marks AdMob as loaded. Banner arbitration then decides which
     * container is visible.
     */
    public void loadAdMobBanner() {
        // The listener is attached after loadAd. Failure and close only rebuild the stored request
        // and do not start a new load here.
        adMobRequest = new AdRequest.Builder().build();
        adMobBannerView.loadAd(adMobRequest);
        adMobBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adMobRequest = new AdRequest.Builder().build();
            }

            @Override
            public void onAdLoaded() {
                // Success is the only path into arbitration for AdMob.
                admobLoaded = true;
                updateAdVisibility();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                adMobRequest = new AdRequest.Builder().build();
            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    public void loadFacebookBanner() {
        // The view is added to bannerContainer before loading. Whether that container shows is
        // decided by updateAdVisibility.
        facebookAdView = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(facebookAdView);
        facebookAdView.loadAd();
        facebookAdView.setAdListener(new AdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
                // Empty
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookLoaded = true;
                updateAdVisibility();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Empty
            }

            // Errors change no flag, so AdMob can still take the slot after a Facebook failure.
            @Override
            public void onError(Ad ad, AdError error) {
                // Empty
            }
        });
    }

    /**
     * The first network to load wins and keeps the slot. For example, if AdMob loads first,
     * admobShown becomes true. When Facebook loads later, the first branch fails and the second
     * branch keeps AdMob visible. If Facebook loads first, facebookShown blocks the AdMob branch.
     */
    public void updateAdVisibility() {
        if (facebookLoaded && !admobShown) {
            bannerContainer.setVisibility(View.VISIBLE);
            adMobBannerView.setVisibility(View.GONE);
            facebookShown = true;
        } else if (admobLoaded && !facebookShown) {
            bannerContainer.setVisibility(View.GONE);
            adMobBannerView.setVisibility(View.VISIBLE);
            admobShown = true;
        }
    }

    /**
     * Uses a counter in the "COUNT_TO_SHOW" preferences. A count of 0 shows the dialog, a positive
     * count is decreased by one, and a negative count means never show again. For example, a
     * stored 2 becomes 1, then 0, and the third call shows the dialog.
     */
    public void showRatingDialog() {
        final SharedPreferences prefs = getSharedPreferences("COUNT_TO_SHOW", MODE_PRIVATE);
        int count = prefs.getInt("COUNT", 0);
        if (count == 0) {
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            LayoutInflater adbInflater = getLayoutInflater();
            @SuppressLint("InflateParams") View ratingLayout = adbInflater.inflate(R.layout.hgjzeze, null);
            // The five stars are read in order, so index 4 is the fifth star.
            final ImageView[] stars = {
                    ratingLayout.findViewById(R.id.star1),
                    ratingLayout.findViewById(R.id.star2),
                    ratingLayout.findViewById(R.id.star3),
                    ratingLayout.findViewById(R.id.star4),
                    ratingLayout.findViewById(R.id.star5)
            };
            for (int i = 0; i < stars.length; i++) {
                // Stars one to four only dismiss the dialog and set the count to -1, which turns
                // off any later prompt.
                if (i != 4) {
                    stars[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ratingDialog.dismiss();
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("COUNT", -1);
                            editor.apply();
                        }
                    });
                } else {
                    stars[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("COUNT", -1);
                            editor.apply();
                            final String appPackageName = getPackageName();
                            // The fifth star also sets the count to -1, then opens the store page
                            // for this package by its market URI. If no app handles that URI, it
                            // opens the web store URL instead.
                            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            try {
                                startActivity(intent);
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                            }
                            ratingDialog.dismiss();
                        }
                    });
                }
            }
            adb.setView(ratingLayout);
            // ratingDialog is assigned before show(), so it is already set when any star click
            // calls dismiss().
            ratingDialog = adb.create();
            ratingDialog.show();
        } else if (count > 0) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("COUNT", count - 1);
            editor.apply();
        }
    }

    /**
     * Slides advance every 2 seconds with a scaling indicator. Each tag is a file name appended to
     * a fixed server path under the item's folder, and an empty tag list adds no slides.
     */
    public void setupImageSlider() {
        imageSlider = findViewById(R.id.imageSlider);
        imageSlider.setIndicatorAnimation(IndicatorAnimations.SCALE);
        imageSlider.setScrollTimeInSec(2);

        ArrayList<String> tags = itemDetails.tags;

        for (int i = 0; i < tags.size(); i++) {
            DefaultSliderView slideImage = new DefaultSliderView(this);
            String url = "http://" + "203.0.113.10" + "/ftp/addons/" + itemDetails.folder + "/" + tags.get(i);
            slideImage.setImageUrl(url);
            slideImage.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            imageSlider.addSliderView(slideImage);
        }
    }
    /**
     * An empty interface with no methods. Its only use here is as the type of contentHolder.
     */
    public interface ContentHolder {

    }
}
