/*
 * Robolectric tests of MainSplash's start-up chain. The chain fetches a maps list, a mods list and
 * a cross-promotion list from the local content server, stores the kept entries in shared
 * preferences and opens MainRaceAct. Further tests cover its retry after a failed request, the
 * offline retry dialog, the interstitial path and a full launch that stops at the package check.
 * Extending TestSupport gives this class its own server and folder. setUp empties the folder and
 * builds the activity without running its lifecycle, and each test serves the files it needs
 * before awaiting the started intent or dialog.
 */
package com.PriteVia.lucky.block.race;

import static com.PriteVia.lucky.block.race.TestSupport.await;
import static com.PriteVia.lucky.block.race.TestSupport.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.race.AddonInfo;
import app.race.CrossPromoItem;

import com.microsoft.appcenter.AppCenter;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends TestSupport {
    /**
     * Four map entries; the chain must keep only the first two, in this order, under "mapDetails".
     */
    static final String MAPS = "{\"maps\":["
            + entry("m1", "Lucky Block Race Island", "a race") + ","
            + entry("m2", "Castle", "full of lucky blocks") + ","
            + entry("m3", "Lucky Blocks Race Arena", "plural") + ","
            + entry("m4", "Plain Village", "nothing special") + "]}";
    /**
     * The mods also sit under a "maps" key; both are kept but stored in reverse order under
     * "mapDetails2".
     */
    static final String MODS = "{\"maps\":["
            + entry("d1", "Cars", "drive lucky cars") + ","
            + entry("d2", "Lucky Skywars", "islands") + "]}";
    /**
     * One link names this app's own package, which the chain drops, leaving only com.other.app.
     */
    static final String LINKS = "{\"links\":["
            + "{\"package\":\"com.PriteVia.lucky.block.race\",\"text\":\"Us\",\"link\":\"x\"},"
            + "{\"package\":\"com.other.app\",\"text\":\"Other\",\"link\":\"y\"}]}";

    /**
     * Builds one entry with an id, a title, a text, one image s.png and one download named after
     * the id; entry("d1", ...) downloads "d1.zip".
     */
    static String entry(String id, String title, String text) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"text\":\"" + text
                + "\",\"images\":[{\"url\":\"s.png\"}],\"downloads\":[{\"url\":\"" + id + ".zip\"}]}";
    }

    MainSplash splash;

    @Before
    public void setUp() throws Exception {
        // Deletes the top-level files that earlier tests in this class served, since the folder
        // lives for the whole class.
        for (File file : TestSupport.root.listFiles()) {
            file.delete();
        }
        // get() creates the activity without running its lifecycle, which
        // launchEndsAtThePackageCheck shows ends in a NullPointerException; tests start the
        // loaders themselves.
        splash = Robolectric.buildActivity(MainSplash.class).get();
    }

    void serveAll() throws Exception {
        serve("maps.json", MAPS);
        serve("mods.json", MODS);
        // The links list sits in a nested folder, which serve() creates.
        serve("download/sample_items/list.json", LINKS);
    }

    Intent awaitStarted() throws Exception {
        Intent[] started = new Intent[1];
        // A one-slot array lets the lambda keep the intent it popped, because
        // getNextStartedActivity removes it from the queue.
        await(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void chainSortsStoresAndOpensMenuWithForeignLinks() throws Exception {
        serveAll();
        // Starts the chain at its first stage, the maps request.
        splash.new MapsLoader().execute(new String[]{"https://203.0.113.10/maps.json"});

        Intent intent = awaitStarted();
        assertEquals(MainRaceAct.class.getName(), intent.getComponent().getClassName());
        // Cross-promotion links arrive as the parcelable list "appLinksForAds" inside the "args"
        // bundle.
        ArrayList<CrossPromoItem> links = intent.getBundleExtra("args").getParcelableArrayList("appLinksForAds");
        assertEquals(1, links.size());
        assertEquals("com.other.app", links.get(0).packageName);
        assertEquals("Other", links.get(0).label);
        assertEquals("[Lucky Block Race Island, Castle]", titles("mapDetails"));
        assertEquals("[Lucky Skywars, Cars]", titles("mapDetails2"));
        assertTrue(splash.isFinishing());
    }

    /**
     * Reads the JSON array stored under key in the "mapDetails" file and lists its titles in
     * stored order, e.g. "[Lucky Skywars, Cars]"; if nothing is stored, Gson returns null and the
     * loop throws NullPointerException.
     */
    static String titles(String key) {
        String json = MainApplication.appContext.getSharedPreferences("mapDetails", 0).getString(key, null);
        ArrayList<String> titles = new ArrayList<>();
        for (AddonInfo item : new com.google.gson.Gson().fromJson(json, AddonInfo[].class)) {
            titles.add(item.title);
        }
        return titles.toString();
    }

    @Test
    public void failedRequestWhileOnlineRetriesFromTheOtherAddress() throws Exception {
        MainSplash.MapsLoader first = splash.new MapsLoader();
        // Nothing is served yet, so this request fails. get() waits only for its background part,
        // and the result is handled on the main looper when await idles it, so the files served
        // next are already there for the retry.
        first.execute(new String[]{"https://203.0.113.10/maps.json"});
        first.get();
        serveAll();

        assertEquals(MainRaceAct.class.getName(), awaitStarted().getComponent().getClassName());
        // loadStage must be 3 once the whole chain has run, against 1 in the offline test.
        assertEquals(3, splash.loadStage);
    }

    @Test
    public void offlineShowsRetryDialogThatResumesAtTheStageReached() throws Exception {
        serve("maps.json", MAPS);
        ConnectivityManager connectivity = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only maps.json is served and the default network is marked inactive, so the chain stops
        // after its first stage and shows the retry dialog.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        splash.new MapsLoader().execute(new String[]{"https://203.0.113.10/maps.json"});
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals(1, splash.loadStage);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.jbamlmklkjljh), shadowOf(dialog).getMessage().toString());
        serveAll();
        // The retry must carry on from where the chain stopped, which the stored mods prove.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MainRaceAct.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("[Lucky Skywars, Cars]", titles("mapDetails2"));
    }

    @Test
    public void loadedGoogleInterstitialOpensTheMenuWhenTheDataIsIn() throws Exception {
        // Empty lists and dataLoaded set to true give the ad path a finished load without any
        // request.
        splash.raceMaps = new ArrayList<>();
        splash.otherMaps = new ArrayList<>();
        splash.extraMaps = new ArrayList<>();
        splash.modMaps = new ArrayList<>();
        splash.modRaceMaps = new ArrayList<>();
        splash.modExtraMaps = new ArrayList<>();
        splash.dataLoaded = true;
        splash.initAds();
        // Runs the ad callbacks that initAds posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.adFinished);
        assertEquals(MainRaceAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchEndsAtThePackageCheck() {
        try {
            Robolectric.buildActivity(MainSplash.class).setup();
        } catch (RuntimeException e) {
            // Walks the chain of wrapping exceptions to the root cause, which must be a
            // NullPointerException.
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertEquals(NullPointerException.class, cause.getClass());
            // By then AppCenter must be configured and OneSignal's projectNumber set, so these
            // start-up steps run before the check.
            assertTrue(AppCenter.isConfigured());
            assertEquals("YOUR_GOOGLE_PROJECT_NUMBER", OneSignal.projectNumber);
            return;
        }
        // Reached only if setup() returned normally.
        throw new AssertionError("the package check let the splash through");
    }
}
