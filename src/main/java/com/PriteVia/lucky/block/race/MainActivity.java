/*
 * Runs the main tabbed screen. onCreate picks the banners from the "appLiveValue" preference:
 * Facebook and Google banners when it is true, otherwise the StartApp banner. It builds a
 * ViewPager of three MapListFragment pages told apart by their "name" argument, stores
 * notification text and schedules a daily 19:00 broadcast to RaceNotify. It also copies ad links
 * from the launching intent into a static list. Banner callbacks call updateAdVisibility, which
 * keeps whichever banner loaded first. When refreshPending is true at resume, refreshPages
 * rebuilds the list pages.
 */
package com.PriteVia.lucky.block.race;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.race.CrossPromoItem;
import app.race.MapListFragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends AppCompatActivity {
	/**
	 * Static, so it can be set while this activity is not in front; onResume clears it and
	 * refreshes.
	 */
	public static boolean refreshPending = false;
	public LinearLayout faceBannerContainer;
	public com.facebook.ads.AdView facebookAdView;
	public AdView googleAdView;
	public AdRequest adRequest;
	/**
	 * The two "shown" flags lock in the first banner displayed, so a later load of the other
	 * network cannot swap it.
	 */
	public boolean googleBannerShown = false, faceBannerShown = false, facebookAdLoaded = false, googleAdLoaded = false;
	/**
	 * Static and filled from the "args" bundle under "appLinksForAds"; if the intent has no
	 * bundle, the value from an earlier launch stays.
	 */
	public static ArrayList<CrossPromoItem> adLinks;

	private final String[] permissions = new String[] {
		Manifest.permission.READ_EXTERNAL_STORAGE,
		Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	/**
	 * Shows an ad, then goes back to the start screen and finishes this one rather than popping
	 * the back stack.
	 */
	@Override
	public void onBackPressed() {
		AdsHelper.showAd();
		startActivity(new Intent(getApplicationContext(), MainRaceAct.class));
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_acy);
		new StartAppAd(this);
		googleAdView = findViewById(R.id.adView);
		faceBannerContainer = findViewById(R.id.faceBannerManager);
		// With the preference off or unset, neither banner loads, so facebookAdView stays null,
		// which onDestroy checks for.
		if (MainApplication.prefs.getBoolean("appLiveValue", false)) {
			loadFacebookAd();
			loadGoogleAd();
		} else {
			findViewById(R.id.startAppBanner).setVisibility(View.VISIBLE);
		}
		// Each fragment's "name" argument chooses its content. Fragments and titles are added in
		// the same order because the adapter looks up both lists by position.
		ViewPager pager = findViewById(R.id.viewpager);
		MapListFragment fragment1 = new MapListFragment();
		Bundle args = new Bundle();
		args.putString("name", "mapDetails");
		fragment1.setArguments(args);
		MapListFragment fragment2 = new MapListFragment();
		Bundle args2 = new Bundle();
		args2.putString("name", "mapDetails2");
		fragment2.setArguments(args2);
		MapListFragment favs = new MapListFragment();
		args2 = new Bundle();
		args2.putString("name", "favorite");
		favs.setArguments(args2);
		TabPagerAdapter adapterTab = new TabPagerAdapter(getSupportFragmentManager());
		String titleMaps = getString(R.string.tab_name_maps);
		adapterTab.fragments.add(fragment1);
		adapterTab.titles.add(titleMaps);
		String titleMods = getString(R.string.tab_name_mods);
		adapterTab.fragments.add(fragment2);
		adapterTab.titles.add(titleMods);
		String titleFavorites = getString(R.string.lkjhgfvbnzer);
		adapterTab.fragments.add(favs);
		adapterTab.titles.add(titleFavorites);
		pager.setAdapter(adapterTab);
		TabLayout tabLayout = findViewById(R.id.tabs);
		tabLayout.setupWithViewPager(pager);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
		}
		// Saves the notification title and text under "myNotify" on every launch, so they follow
		// the current resources.
		SharedPreferences preferencesNotify = getSharedPreferences("myNotify", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferencesNotify.edit();
		editor.putString("title_notify", getResources().getString(R.string.ugytyuytyttty));
		editor.putString("description_notify", getResources().getString(R.string.iuiuyuiyuyuyuyiui));
		editor.apply();
		// Aims at 19:00:00 today, or tomorrow if that time has passed. At 20:15 it fires the next
		// day at 19:00; at 18:00 it fires today. Milliseconds are not reset and come from the
		// current time.
		Calendar calendar = Calendar.getInstance();
		Calendar now = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 19);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		if (now.after(calendar)) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// Request code 0 with FLAG_CANCEL_CURRENT cancels the earlier PendingIntent, so each
		// onCreate sets one fresh daily alarm instead of adding another.
		manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(this, 0, new Intent(this, RaceNotify.class), PendingIntent.FLAG_CANCEL_CURRENT));
		Bundle bundle = getIntent().getBundleExtra("args");
		if(bundle != null) {
			adLinks = bundle.getParcelableArrayList("appLinksForAds");
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		try {
			// Only request code 200 is handled, and only the first result is checked; a missing
			// message string is caught below and nothing is shown.
			if(requestCode == 200 && permissions.length != 0) {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Permission Granted
					// Everything is ok
				} else {
					Toast.makeText(this, getString(R.string.amlkeaz),Toast.LENGTH_SHORT).show();
				}
			}
		} catch(Resources.NotFoundException e) {
			// Ignored when the message string is missing
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cleared before refreshing so one request causes one rebuild.
		if (refreshPending) {
			refreshPending = false;
			refreshPages();
		}
	}

	@Override
	public void onDestroy() {
		if (facebookAdView != null) {
			facebookAdView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * loadAd is called before the listener is attached. On failure or close the listener only
	 * builds a new AdRequest and does not load it.
	 */
	public void loadGoogleAd() {
		adRequest = new AdRequest.Builder().build();
		googleAdView.loadAd(adRequest);
		googleAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdFailedToLoad(int n) {
				adRequest = new AdRequest.Builder().build();
			}

			@Override
			public void onAdLoaded() {
				googleAdLoaded = true;
				updateAdVisibility();
			}

			@Override
			public void onAdClosed() {
				adRequest = new AdRequest.Builder().build();
			}

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdClicked() {
			}
		});
	}

	/**
	 * The banner is added to its container before loading; load errors are ignored, and visibility
	 * changes only through updateAdVisibility.
	 */
	public void loadFacebookAd() {
		facebookAdView = new com.facebook.ads.AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		faceBannerContainer.addView(facebookAdView);
		facebookAdView.loadAd();
		facebookAdView.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
			}

			@Override
			public void onAdLoaded(Ad ad) {
				facebookAdLoaded = true;
				updateAdVisibility();
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		});
	}

	/**
	 * The first banner to load wins. If Facebook loads first, faceBannerShown is set and blocks
	 * the Google branch from then on, and the reverse holds too. If both have loaded and neither
	 * is shown yet, Facebook is preferred.
	 */
	public void updateAdVisibility() {
		if (facebookAdLoaded && !googleBannerShown) {
			faceBannerContainer.setVisibility(View.VISIBLE);
			googleAdView.setVisibility(View.GONE);
			faceBannerShown = true;
		} else if (googleAdLoaded && !faceBannerShown) {
			faceBannerContainer.setVisibility(View.GONE);
			googleAdView.setVisibility(View.VISIBLE);
			googleBannerShown = true;
		}
	}

	/**
	 * Serves pages from two parallel public lists that the caller fills before setAdapter; titles
	 * must have at least as many entries as fragments, or getPageTitle fails.
	 */
	public static class TabPagerAdapter extends FragmentPagerAdapter {
		public final List<Fragment> fragments = new ArrayList<>();
		public final List<String> titles = new ArrayList<>();

		public TabPagerAdapter(FragmentManager manager) {
			super(manager);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}

		// POSITION_NONE makes the pager recreate list pages on refresh; other pages stay
		@Override
		public int getItemPosition(Object obj) {
			if(obj instanceof MapListFragment) {
				return POSITION_NONE;
			}
			return POSITION_UNCHANGED;
		}
	}

	/**
	 * The rebuild depends on the adapter returning POSITION_NONE for MapListFragment pages.
	 */
	public void refreshPages() {
		// Looks up the pager again each time; the adapter's getItemPosition decides which pages
		// are rebuilt.
		ViewPager pager = findViewById(R.id.viewpager);
		pager.getAdapter().notifyDataSetChanged();
	}
}
