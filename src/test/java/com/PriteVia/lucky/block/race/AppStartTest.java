/*
 * Robolectric tests of the startup live check against TestSupport's local server. By default no
 * store page answers, so appLiveValue must be stored as false; after markLive the application's
 * onCreate is run again and the check must store true.
 */
package com.PriteVia.lucky.block.race;

import static com.PriteVia.lucky.block.race.TestSupport.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.race.AppStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    // A server of its own for each test, since one test marks the app live on it.
    @Before
    public void startServer() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer();
    }

    @Test
    public void appStartStoresNotLiveByDefault() throws Exception {
        // Waits for the key to appear because the check runs in the background; reading it then
        // with default true proves a stored false.
        await(() -> MainApplication.prefs.contains("appLiveValue"));
        assertFalse(MainApplication.prefs.getBoolean("appLiveValue", true));
        assertFalse(AppStatus.appLive);
    }

    @Test
    public void appStartStoresLiveWhenTheStorePageAnswers() throws Exception {
        TestSupport.server.markLive("com.PriteVia.lucky.block.race");
        // Startup already ran before the page was marked live, so onCreate is called again by hand
        // to repeat the check.
        RuntimeEnvironment.getApplication().onCreate();

        await(() -> MainApplication.prefs.getBoolean("appLiveValue", false));
        assertTrue(AppStatus.appLive);
    }
}
