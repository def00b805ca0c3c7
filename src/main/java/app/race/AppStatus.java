/*
 * Answers whether this package's store page exists by the HTTP status alone, with the package name
 * taken from the application context.
 */
package app.race;

import com.PriteVia.lucky.block.race.MainApplication;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppStatus {
    /**
     * Static flag, false by default; the startup tests read it after the check to see its outcome.
     */
    public static boolean appLive;

    /** The app is live when its store page answers 200; anything else, no network included, is not. */
    public static boolean checkAppLive() {
        try {
            URL page = new URL("http://play.google.com/store/apps/details?id="
                    + MainApplication.appContext.getPackageName());
            // An unpublished package whose page answers 404 gives false, the same as a connection
            // error.
            return ((HttpURLConnection) page.openConnection()).getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (IOException e) {
            return false;
        }
    }
}
