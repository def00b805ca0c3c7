/*
 * Holds the download task that asked for storage permissions; that task stores an instance in the
 * activity's contentHolder field.
 */
package app.race;

import com.PriteVia.lucky.block.race.RaceBlockActi;

public class PermissionResultListener implements RaceBlockActi.ContentHolder {
    public final AddonListAdapter.AddonDownloadTask task;

    public PermissionResultListener(AddonListAdapter.AddonDownloadTask task) {
        this.task = task;
    }
}
