/*
 * Started once at launch to run the live check in the background with an editor on the app's
 * shared prefs.
 */
package app.race;

import com.PriteVia.lucky.block.race.MainApplication;

public class AppStartup {

    /** Starts the app-live check, which stores "appLiveValue" in the app's prefs. */
    public static void init() {
        new AppLiveCheckTask(MainApplication.prefs.edit()).execute();
    }
}
