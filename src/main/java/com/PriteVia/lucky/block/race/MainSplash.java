/*
 * Runs the app's splash screen. It sets up a fullscreen pulsing layout and starts analytics, push
 * and ad SDKs. It then downloads a map list, a mod list and a cross-promotion list in a fixed
 * chain before handing them to MainRaceAct. onCreate starts MapsLoader, and each loader's
 * onPostExecute parses its JSON on the UI thread, advances loadStage and starts the next loader;
 * LinksLoader finally calls openRaceActivity. loadStage records how far the chain got, so
 * showRetryDialog can resume at the step that did not finish. The parsed lists live in this
 * activity's fields, which openRaceActivity merges, saves as JSON and passes on.
 */
package com.PriteVia.lucky.block.race;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.race.AddonInfo;
import app.race.AdLoader;
import app.race.CrossPromoItem;
import app.race.HttpClient;
import app.race.InterstitialAdManager;
import app.race.LinksLoadedRunnable;
import app.race.LoadLinksRunnable;
import app.race.LoadMapsRunnable;
import app.race.LoadModsRunnable;
import app.race.MapsLoadedRunnable;
import app.race.ModsLoadedRunnable;
import app.util.UrlBuilder;

import com.facebook.ads.AudienceNetworkAds;
import com.google.gson.Gson;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.onesignal.OneSignal;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import f.a.c.a.f_2;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class MainSplash extends AppCompatActivity {

    public boolean adFinished;

    /**
     * Set to true by LinksLoader just before openRaceActivity runs, once the links response has
     * arrived.
     */
    public boolean dataLoaded = false;


    /**
     * Map buckets filled by MapsLoader. openRaceActivity appends otherMaps and then extraMaps onto
     * raceMaps, so raceMaps becomes the full list saved under mapDetails.
     */
    public ArrayList<AddonInfo> raceMaps;
    public ArrayList<AddonInfo> otherMaps;
    public ArrayList<AddonInfo> extraMaps;

    /**
     * Mod buckets filled by ModsLoader. openRaceActivity appends modRaceMaps and modExtraMaps onto
     * modMaps, which is saved under mapDetails2.
     */
    public ArrayList<AddonInfo> modRaceMaps;
    public ArrayList<AddonInfo> modExtraMaps;

    public ArrayList<AddonInfo> modMaps;
    /**
     * Cross-promotion entries from the links list, minus any entry for this app's own package.
     * They are passed to MainRaceAct inside the args bundle.
     */
    public ArrayList<CrossPromoItem> appLinks;


    /**
     * Progress of the download chain: 0 before the maps are parsed, 1 after maps, 2 after mods and
     * 3 after links. Each loader sets it as parsing starts, so a retry at stage 1 refetches mods,
     * not maps.
     */
    public int loadStage = 0;

    // Opens the race screen for the given splash.
    public static void openMainScreen(MainSplash splash) {
        // Has the same precondition as openRaceActivity: both list loaders must already have
        // assigned their lists.
        splash.openRaceActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PulsatorLayout pulsator = findViewById(R.id.pulsator);
        pulsator.start();
        // Hidden only when the theme supplies an action bar; getSupportActionBar returns null
        // otherwise.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
        // Immersive sticky mode hides the status and navigation bars. A swipe shows them briefly
        // before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);

        // App Center starts first, so its crash module is running for the rest of onCreate,
        // including the package check below.
        AppCenter.start(getApplication(), "YOUR_APP_CENTER_SECRET",
                new Class[]{Analytics.class, Crashes.class});

        OneSignal.Builder initBuilder = OneSignal.startInit(this);
        // The new builder never carries its display option over. The check below instead reads the
        // flag on the builder that was installed before, and keeps that builder's display option
        // when its flag is set.
        initBuilder.mDisplayOptionCarryOver = false;
        initBuilder.mDisplayOption = OneSignal.OSInFocusDisplayOption.Notification;
        initBuilder.mUnsubscribeWhenNotificationsAreDisabled = true;
        if (OneSignal.mInitBuilder.mDisplayOptionCarryOver) {
            initBuilder.mDisplayOption = OneSignal.mInitBuilder.mDisplayOption;
        }
        OneSignal.mInitBuilder = initBuilder;
        // The stored context is read and then cleared on OneSignal.mInitBuilder, so this block can
        // only use it once per onCreate.
        Context context = OneSignal.mInitBuilder.mContext;
        OneSignal.mInitBuilder.mContext = null;
        // Start OneSignal with the project number and app id from the manifest meta-data
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Any failure in this block is caught as Throwable, including a null metaData bundle.
            // In that case only a stack trace is printed and onCreate goes on without
            // OneSignal.init.
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // Drops the first four characters when the value is longer than four. For example,
            // "xxxx98765" becomes "98765", while a four-character or null value is passed
            // unchanged.
            String googleProjectNumber = projectNumber != null && projectNumber.length() > 4
                    ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            OneSignal.init(context, googleProjectNumber, appId);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        f_2 c = new f_2();
        c.d.a("PBEWithMD5AndDES");
        c.d.b("YOUR_CIPHER_PASSWORD");
        String m = c.a("krrAgtTyBrVnFHRZGvGDhKBweqAbrCfmQtq72K2Diq28ViFzm4fIiA==");

        // The string from c.a is compared with this app's package name. On a mismatch a
        // NullPointerException ends onCreate before the ad setup and the download chain start.
        if (!m.equals(getPackageName())) {
            throw new NullPointerException();
        }

        // appLiveValue in MainApplication.prefs, read as false when absent, chooses the ad setup.
        // True runs initAds. False initialises only Unity Ads and StartApp, with StartApp's splash
        // and automatic interstitials turned off.
        boolean APP_LIVE = MainApplication.prefs.getBoolean("appLiveValue", false);
        if (APP_LIVE) {
            initAds();
        } else {

            AdLoader.initUnityAds(this);
            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
        }
        // When offline at start, the retry dialog opens with loadStage still 0, so its retry
        // button begins with the maps download.
        if (isOnline()) {
            new MapsLoader().execute(new String[]{UrlBuilder.build("https://", "203.0.113.10", "/maps.json")});
        } else {
            showRetryDialog(this);
        }
    }



    public void initAds() {

        // Starts Audience Network, queues interstitial loads in both InterstitialAdManager and
        // AdLoader, and requests a rewarded ad.
        AudienceNetworkAds.initialize(this);
        InterstitialAdManager.loadInterstitial(this);
        AdLoader.loadInterstitial(this);
        // The rewarded-ad callbacks are empty, so nothing in this class reacts to the ad being
        // ready, a reward being earned or the ad closing.
        AdLoader.loadRewardedAd(this, new AdLoader.RewardedAdListener() {
            @Override
            public void onRewardedAdReady() {
            }

            @Override
            public void onRewardEarned() {
            }

            @Override
            public void onRewardedAdClosed() {
            }
        });


        // Stored in AdLoader's static splashListener field, which keeps a reference to this
        // activity through the callback's outer field.
        AdLoader.splashListener = new InterstitialCallback();


    }


    /**
     * Returns true as soon as any reported network is CONNECTED. It returns false when there is no
     * ConnectivityManager or no network entries. The loaders also call it from their worker
     * threads.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo ni : netInfo) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        }
        return false;
    }


    /**
     * Must run once, after MapsLoader and ModsLoader have created all six lists. A second call
     * would append otherMaps and extraMaps onto raceMaps again and duplicate their entries.
     */
    public final void openRaceActivity() {

        Intent i = new Intent(this, MainRaceAct.class);
        Bundle args = new Bundle();

        SharedPreferences settings = this.getSharedPreferences("mapDetails", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // The merged order is race maps, then other maps, then the index-range extras. For
        // example, 2 race, 5 other and 10 extra maps give a 17-entry list in that order.
        raceMaps.addAll(otherMaps);
        raceMaps.addAll(extraMaps);

        modMaps.addAll(modRaceMaps);
        modMaps.addAll(modExtraMaps);

        String json = new Gson().toJson(raceMaps);

        String json2 = new Gson().toJson(modMaps);

        // Both lists go into the mapDetails preferences file under separate keys. apply updates
        // the in-memory values at once and writes to disk later.
        editor.putString("mapDetails", json);
        editor.putString("mapDetails2", json2);

        editor.apply();

        // appLinks is null here if LinksLoader could not parse its response as far as the links
        // array.
        args.putParcelableArrayList("appLinksForAds", appLinks);

        i.putExtra("args", args);
        startActivity(i);
        // Finishing the splash removes it from the back stack, so Back from MainRaceAct does not
        // return here.
        MainSplash.this.finish();
    }


    /**
     * Builds a non-cancelable dialog. Its positive button resumes the chain at the step recorded
     * in loadStage; its negative button opens wireless settings and recreates this activity.
     */
    public void showRetryDialog(final Activity activity) {
        final AlertDialog builder = new AlertDialog.Builder(activity)
                .setMessage(getString(R.string.jbamlmklkjljh))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.kbnnlkjhkjjgj), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dial, int which) {


                        // There is no branch for stage 3, because all downloads are done by then,
                        // so retry does nothing.
                        if (loadStage == 0) {
                            new MapsLoader().execute(new String[]{UrlBuilder.build("https://", "203.0.113.10", "/maps.json")});
                        } else if (loadStage == 1) {
                            new ModsLoader().execute(new String[]{UrlBuilder.build("https://", "203.0.113.10", "/mods.json")});
                        } else if (loadStage == 2) {
                            new LinksLoader().execute(new String[]{"https://archive.org/download/sample_items/list.json"});
                        }

                    }
                })
                .setNegativeButton(getString(R.string.uhgjavrmlkjhgf), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dial, int which) {

                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        // recreate builds a new instance that runs onCreate again. SDK setup and
                        // the package check repeat, and the chain restarts at the maps download
                        // with loadStage at 0.
                        recreate();

                    }
                })
                .create();

        // Re-shows the same dialog if it is cancelled while still offline. When online, the dialog
        // simply closes and no download is started.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!isOnline()) {
                    builder.show();
                }
            }
        });
        builder.show();
    }

    /**
     * Downloads the map list on the worker thread. All parsing and field updates happen later in
     * onPostExecute on the UI thread.
     */
    public class MapsLoader extends AsyncTask {
        /**
         * Public reference to the enclosing splash, reachable by code that is handed this loader,
         * such as the runnables constructed with it.
         */
        public final MainSplash outer = MainSplash.this;

        public String response = null;

        @Override
        public Object doInBackground(Object[] urls) {
            String[] params = (String[]) urls;
            HttpClient httpClient = new HttpClient();
            JSONObject json = httpClient.request(params[0], "GET", new HashMap<String, String>());
            // A null result leaves response null, so onPostExecute starts no next loader. Instead,
            // one of two runnables is posted to the UI thread, chosen by whether a connection is
            // still reported.
            if (json != null) {
                response = json.toString();
            } else {
                if (isOnline()) {
                    runOnUiThread(new LoadMapsRunnable(this));

                } else {

                    runOnUiThread(new MapsLoadedRunnable(this));
                }
            }
            return response;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        public void onPostExecute(Object result) {
            // Reads the field set in doInBackground, which holds the same string that
            // doInBackground returned.
            if (response != null) {

                try {
                    // Set before parsing, so after a malformed response a later retry moves on to
                    // mods instead of maps.
                    loadStage = 1;

                    // New lists replace any earlier ones, so a rerun of this loader does not add
                    // to old results.
                    raceMaps = new ArrayList<AddonInfo>();
                    otherMaps = new ArrayList<AddonInfo>();
                    extraMaps = new ArrayList<AddonInfo>();
                    JSONObject j = new JSONObject(response);
                    JSONArray maps = j.getJSONArray("maps");
                    for (int i = 0; i < maps.length(); i++) {
                        ArrayList<String> scrn = new ArrayList<String>();

                        JSONObject map = maps.getJSONObject(i);
                        JSONArray scrnshots = map.getJSONArray("images");
                        for (int j2 = 0; j2 < scrnshots.length(); j2++) {
                            JSONObject screen = scrnshots.getJSONObject(j2);
                            scrn.add(screen.getString("url"));
                        }
                        String id = map.getString("id");

                        String title = map.getString("title");
                        JSONArray downloadArray = map.getJSONArray("downloads");
                        String[] downloads = new String[downloadArray.length()];
                        for (int j2 = 0; j2 < downloadArray.length(); j2++) {
                            JSONObject download = downloadArray.getJSONObject(j2);
                            downloads[j2] = download.getString("url");
                        }
                        String text = map.getString("text");

                        // Lowercasing makes the match case-insensitive. For example, "Lucky Block
                        // Race 3" goes to raceMaps, while "Lucky Blocks Race 2" does not contain
                        // the singular phrase and is skipped below.
                        if (title.toLowerCase().contains("lucky block race")) {
                            AddonInfo ai = new AddonInfo(scrn, title, text, downloads, id);
                            raceMaps.add(ai);
                            continue;
                        }
                        // Titles with only the plural form are not listed
                        if (title.toLowerCase().contains("lucky blocks race")) {
                            continue;
                        }
                        // Reached only by titles without either race phrase. In effect it accepts
                        // any item whose lowercased title or text contains "lucky". For example,
                        // title "Parkour Run" with text "Find the Lucky blocks" goes to otherMaps.
                        if (title.toLowerCase().contains("lucky block race") || title.toLowerCase().contains("lucky blocks race") || title.toLowerCase().contains("lucky") ||
                                title.toLowerCase().contains("ABCDYIGHREW") || title.toLowerCase().contains("ABCDYIGHREW") || text.toLowerCase().contains("lucky block race") || text.toLowerCase().contains("lucky blocks race") || text.toLowerCase().contains("lucky") ||
                                text.toLowerCase().contains("ABCDYIGHREW") || text.toLowerCase().contains("ABCDYIGHREW") && !(title.toLowerCase().contains("lucky block race") || title.toLowerCase().contains("lucky blocks race"))) {
                            AddonInfo ai = new AddonInfo(scrn, title, text, downloads, id);
                            otherMaps.add(ai);
                            continue;
                        }
                        // Remaining items at index 301 to 519 go to extraMaps, and all others are
                        // dropped. For example, the item at i = 349 is kept, while the one at i =
                        // 600 is not.
                        if (i > 300 && i < 520) {
                            AddonInfo ai = new AddonInfo(scrn, title, text, downloads, id);
                            extraMaps.add(ai);
                            continue;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the catch as well, so a JSONException leaves the buckets partly
                // filled and still moves on to the mods download.
                new ModsLoader().execute(new String[]{UrlBuilder.build("https://", "203.0.113.10", "/mods.json")});

            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Same download pattern as MapsLoader, applied to the mods list; it then starts LinksLoader.
     */
    public class ModsLoader extends AsyncTask {
        public final MainSplash outer = MainSplash.this;
        public String response = null;

        @Override
        public Object doInBackground(Object[] urls) {
            String[] params = (String[]) urls;
            HttpClient httpClient = new HttpClient();
            JSONObject json = httpClient.request(params[0], "GET", new HashMap<String, String>());
            if (json != null) {
                response = json.toString();
            } else {
                if (isOnline()) {
                    runOnUiThread(new LoadModsRunnable(this));
                } else {
                    runOnUiThread(new ModsLoadedRunnable(this));
                }
            }
            return response;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        public void onPostExecute(Object result) {
            if (response != null) {


                try {
                    // Set before parsing, so after a malformed mods response a retry goes on to
                    // the links download.
                    loadStage = 2;
                    modMaps = new ArrayList<AddonInfo>();
                    modRaceMaps = new ArrayList<AddonInfo>();
                    modExtraMaps = new ArrayList<AddonInfo>();
                    JSONObject j = new JSONObject(response);
                    JSONArray maps = j.getJSONArray("maps");
                    for (int i = 0; i < maps.length(); i++) {
                        ArrayList<String> scrn = new ArrayList<String>();

                        JSONObject map = maps.getJSONObject(i);
                        JSONArray scrnshots = map.getJSONArray("images");
                        for (int j2 = 0; j2 < scrnshots.length(); j2++) {
                            JSONObject screen = scrnshots.getJSONObject(j2);
                            scrn.add(screen.getString("url"));
                        }
                        String id = map.getString("id");

                        String title = map.getString("title");
                        JSONArray downloadArray = map.getJSONArray("downloads");
                        String[] downloads = new String[downloadArray.length()];
                        for (int j2 = 0; j2 < downloadArray.length(); j2++) {
                            JSONObject download = downloadArray.getJSONObject(j2);
                            downloads[j2] = download.getString("url");
                        }
                        String text = map.getString("text");

                        // Any title containing "lucky" goes to modMaps, since both race phrases
                        // already contain that word. Unlike MapsLoader, plural race titles are
                        // kept here.
                        if (title.toLowerCase().contains("lucky block race".toLowerCase()) || title.toLowerCase().contains("lucky blocks race".toLowerCase()) || title.toLowerCase().contains("lucky".toLowerCase())) {
                            AddonInfo ai = new AddonInfo(scrn, title, text, downloads, id);
                            modMaps.add(ai);
                            continue;
                        }

                        // Titles without "lucky" that contain the lowercased marker string are
                        // skipped.
                        if (title.toLowerCase().contains("ABCDYIGHREW".toLowerCase())) {
                            continue;
                        }

                        // Titles reaching this point lack "lucky", so in effect a text containing
                        // "lucky" sends the item to modRaceMaps. For example, title "City Parkour"
                        // with text "Lucky blocks added" lands there.
                        if (text.toLowerCase().contains("lucky block race") || text.toLowerCase().contains("lucky blocks race") || text.toLowerCase().contains("lucky") || text.toLowerCase().contains("ABCDYIGHREW") && !(title.toLowerCase().contains("lucky block race") || title.toLowerCase().contains("lucky blocks race") || title.toLowerCase().contains("lucky") || title.toLowerCase().contains("ABCDYIGHREW"))) {
                            AddonInfo ai = new AddonInfo(scrn, title, text, downloads, id);
                            modRaceMaps.add(ai);
                            continue;
                        }

                        // Same index window as in MapsLoader: unmatched items at index 301 to 519
                        // go to modExtraMaps.
                        if (i > 300 && i < 520) {
                            AddonInfo ai = new AddonInfo(scrn, title, text, downloads, id);
                            modExtraMaps.add(ai);
                            continue;
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the catch too, so a parse failure still leads to the links download.
                new LinksLoader().execute(new String[]{"https://archive.org/download/sample_items/list.json"});
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Final step of the chain: downloads the cross-promotion list, fills appLinks and opens the
     * race screen.
     */
    public class LinksLoader extends AsyncTask {
        public final MainSplash outer = MainSplash.this;
        public String response = null;

        @Override
        public Object doInBackground(Object[] urls) {
            String[] params = (String[]) urls;
            HttpClient httpClient = new HttpClient();
            JSONObject json = httpClient.request(params[0], "GET", new HashMap<String, String>());
            if (json != null) {
                response = json.toString();
            } else {
                if (isOnline()) {
                    runOnUiThread(new LoadLinksRunnable(this));

                } else {

                    runOnUiThread(new LinksLoadedRunnable(this));
                }
            }
            return response;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        public void onPostExecute(Object result) {
            // Uses the value returned by doInBackground, which is the same string as the response
            // field.
            String r = (String) result;

            if (r != null) {

                try {

                    loadStage = 3;
                    JSONObject j = new JSONObject(r);
                    JSONArray links = j.getJSONArray("links");

                    appLinks = new ArrayList<CrossPromoItem>();
                    for (int i = 0; i < links.length(); i++) {

                        JSONObject linkInfo = links.getJSONObject(i);

                        String packageName = linkInfo.getString("package");
                        String text = linkInfo.getString("text");
                        String link = linkInfo.getString("link");

                        // Entries whose package equals this app's package, compared
                        // case-insensitively, are left out, so the app is never listed among its
                        // own promotions.
                        if (!packageName.equalsIgnoreCase(getPackageName())) {
                            CrossPromoItem newLink = new CrossPromoItem(packageName, text, link);
                            appLinks.add(newLink);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached even after a JSONException, so the race screen opens with whatever lists
                // were parsed.
                dataLoaded = true;
                openRaceActivity();
            }

        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }
    }

    /** The splash's listener for the Google interstitial: AdLoader reaches the splash through it. */
    public class InterstitialCallback implements AdLoader.InterstitialListener {
        public final MainSplash outer = MainSplash.this;
    }
}
