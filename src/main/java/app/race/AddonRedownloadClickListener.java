/*
 * Starts a fresh download of the row's file, for rows never downloaded before. It behaves exactly
 * like AddonDownloadClickListener. It offers the rating dialog once the install counter is above
 * zero, then runs a new AddonDownloadTask on the URL built from the folder and file name.
 */
package app.race;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

public class AddonRedownloadClickListener implements View.OnClickListener {
    public final AddonListAdapter.AddonViewHolder holder;
    public final AddonListAdapter adapter;

    public AddonRedownloadClickListener(AddonListAdapter adapter, AddonListAdapter.AddonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(adapter.context);
        int installCount = preferences.getInt("COUNT_INSTALL", 0);
        // The counter is raised only by install or open clicks, so the dialog appears only after
        // the first of those clicks.
        if (installCount > 0) {
            adapter.activity.showRatingDialog();
        }
        AddonListAdapter.AddonDownloadTask downloadAddon = adapter.new AddonDownloadTask(holder);
        downloadAddon.execute(new StringBuilder("http://" + "203.0.113.7" + "/ftp/addons/")
                .append(adapter.addon.folder)
                .append("/")
                .append(adapter.addon.fileNames[holder.getAdapterPosition()])
                .toString());
    }
}
