/*
 * Builds a market details URI and a web fallback from a package name and passes both to openStore,
 * which other listeners reuse with URIs of their own.
 */
package app.race;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens an app's store page in the store app, or its web page when no store app takes it. */
public class AdClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String packageName;

    public AdClickListener(Activity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        openStore(activity, "market://details?id=" + packageName,
                "http://play.google.com/store/apps/details?id=" + packageName);
    }

    /**
     * The store URI is tried first; only an ActivityNotFoundException, meaning no app takes it,
     * leads to the web URI, and a failure there is not caught.
     */
    public static void openStore(Activity activity, String storeUri, String webUri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUri)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
        }
    }
}
