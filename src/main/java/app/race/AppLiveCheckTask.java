/*
 * Runs AppStatus.checkAppLive off the main thread. Back on the main thread, it copies the result
 * into AppStatus.appLive and saves it as appLiveValue through the given editor.
 */
package app.race;

import android.content.SharedPreferences;
import android.os.AsyncTask;

public final class AppLiveCheckTask extends AsyncTask<Void, Void, Boolean> {
    public final SharedPreferences.Editor editor;

    public AppLiveCheckTask(final SharedPreferences.Editor editor) {
        super();
        this.editor = editor;
    }

    @Override
    public Boolean doInBackground(final Void... nothing) {
        return AppStatus.checkAppLive();

    }

    @Override
    public void onPostExecute(final Boolean result) {
        super.onPostExecute(result);
        // A null result would throw when unboxed. Both branches write the same key, so a later
        // start sees the latest answer.
        if (result.booleanValue()) {
            AppStatus.appLive = true;
            editor.putBoolean("appLiveValue", true);
            editor.apply();
        } else {
            AppStatus.appLive = false;
            editor.putBoolean("appLiveValue", false);
            editor.apply();
        }
    }
}
