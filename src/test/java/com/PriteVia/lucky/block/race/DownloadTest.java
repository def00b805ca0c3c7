/*
 * Robolectric tests of the detail screen's download button for race.zip in folder race. Each test
 * starts with no file served, maps zip to application/zip so the open intent gets a type, and
 * opens a fresh activity. A download counts as saved when the default-prefs key
 * race_race.zip_saved is 1 and the file sits in AddonListAdapter.mapsDirectory; then the button
 * reads install and opens the file in the game once the game package is installed. Further cases
 * cover a body without a length, the storage permission retry and an unreachable server.
 */
package com.PriteVia.lucky.block.race;

import static com.PriteVia.lucky.block.race.TestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import app.race.AddonListAdapter;
import app.race.PermissionResultListener;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends TestSupport {
    /**
     * Any bytes will do, since the tests only compare them and never unzip them.
     */
    static final byte[] MAP = "PK pretend zip bytes".getBytes();
    RaceBlockActi activity;

    @Before
    public void setUp() throws Exception {
        // Deletes any file served at this path by an earlier test, so each test chooses whether
        // the server has one.
        new File(TestSupport.root, "ftp/addons/race/race.zip").delete();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("zip", "application/zip");
        activity = DetailTest.open(DetailTest.item());
    }

    View button() {
        return activity.findViewById(R.id.btnDownload);
    }

    String buttonText() {
        return ((TextView) activity.findViewById(R.id.tvDownload)).getText().toString();
    }

    boolean saved() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt("race_race.zip_saved", 0) == 1;
    }

    void installGame() {
        PackageInfo game = new PackageInfo();
        // The package the screen looks for before opening a map; without it the click gives the
        // hgzez toast instead.
        game.packageName = "com.mojang.minecraftpe";
        shadowOf(activity.getPackageManager()).installPackage(game);
    }

    /**
     * Opening must be an ACTION_VIEW of type application/zip whose content URI reads back exactly
     * the saved bytes, followed by the zapoie toast.
     */
    void assertOpensInTheGame() throws Exception {
        button().performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/zip", view.getType());
        try (InputStream in = activity.getContentResolver().openInputStream(view.getData())) {
            assertArrayEquals(MAP, in.readAllBytes());
        }
        assertEquals(activity.getString(R.string.zapoie), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadSavesTheFileAndTurnsTheButtonIntoInstall() throws Exception {
        TestSupport.serve("ftp/addons/race/race.zip", MAP);
        button().performClick();
        // The label switches to ojamrpoml at once, before the background download has finished.
        assertEquals(activity.getString(R.string.ojamrpoml), buttonText());
        await(this::saved);

        assertArrayEquals(MAP, Files.readAllBytes(new File(AddonListAdapter.mapsDirectory, "race.zip").toPath()));
        assertEquals(activity.getString(R.string.install_button_text), buttonText());
        installGame();
        assertOpensInTheGame();
    }

    @Test
    public void downloadWithoutContentLengthSavesTheWholeFile() throws Exception {
        // Length 0 in sendResponseHeaders makes the JDK server send a chunked body with no
        // Content-Length, so the download must read to the end of the stream rather than by size.
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        chunked.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(MAP);
            }
        });
        chunked.start();
        // Requests go through the proxy port set as a system property, so pointing it at this
        // server routes the download here; finally puts the old value back for later tests.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(chunked.getAddress().getPort()));
        try {
            button().performClick();
            await(this::saved);
        } finally {
            System.setProperty("http.proxyPort", port);
            chunked.stop(0);
        }
        assertArrayEquals(MAP, Files.readAllBytes(new File(AddonListAdapter.mapsDirectory, "race.zip").toPath()));
    }

    @Test
    public void savedFileShowsInstallAtOnceAndNeedsTheGame() throws Exception {
        // Builds the saved state by hand, file in place and flag set, then reopens so the screen
        // reads it at creation.
        new File(AddonListAdapter.mapsDirectory).mkdirs();
        Files.write(new File(AddonListAdapter.mapsDirectory, "race.zip").toPath(), MAP);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("race_race.zip_saved", 1).commit();
        activity = DetailTest.open(DetailTest.item());
        assertEquals(activity.getString(R.string.install_button_text), buttonText());

        button().performClick();
        assertEquals(activity.getString(R.string.hgzez), ShadowToast.getTextOfLatestToast());
        installGame();
        assertOpensInTheGame();
    }

    @Test
    public void missingFileAsksForStorageAndAGrantRetriesTheDownload() throws Exception {
        // With nothing served, the click ends in the jbzaz toast and a permission request with
        // code 200, leaving a PermissionResultListener in contentHolder.
        button().performClick();
        await(() -> activity.contentHolder != null);
        assertEquals(activity.getString(R.string.jbzaz), ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertTrue(activity.contentHolder instanceof PermissionResultListener);

        TestSupport.serve("ftp/addons/race/race.zip", MAP);
        // Granting both permissions through the activity's callback makes the held listener try
        // again, and now the file is served.
        activity.onRequestPermissionsResult(200, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        await(this::saved);
    }

    @Test
    public void unreachableServerShowsDownloadFailed() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // Port 9 sends the proxy where no server is expected, so the connection fails and the
        // label goes back to download.
        System.setProperty("http.proxyPort", "9");
        try {
            button().performClick();
            await(() -> activity.getString(R.string.download).equals(buttonText()));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        assertEquals(activity.getString(R.string.jazepo), ShadowToast.getTextOfLatestToast());
    }
}
