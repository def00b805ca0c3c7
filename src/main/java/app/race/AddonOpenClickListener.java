/*
 * Opens the file that a finished download task just wrote, reaching the adapter, the row and the
 * file name through that task. It raises the install counter, checks that the game package is
 * installed, and builds a FileProvider content URI and a MIME type from the file extension. It
 * then starts an ACTION_VIEW activity with read access. Unlike AddonInstallClickListener, it
 * starts the activity from the adapter's context rather than from the activity; both show the same
 * toasts.
 */
package app.race;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.PriteVia.lucky.block.race.R;

import java.io.File;

public class AddonOpenClickListener implements View.OnClickListener {
    public final AddonListAdapter.AddonDownloadTask task;

    public AddonOpenClickListener(AddonListAdapter.AddonDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(task.outer.context);
        int value = preferences.getInt("COUNT_INSTALL", 0);
        preferences.edit().putInt("COUNT_INSTALL", value + 1).apply();
        try {
            // Throws if the game is not installed
            task.outer.context.getPackageManager().getPackageInfo("com.mojang.minecraftpe", PackageManager.GET_ACTIVITIES);
            // Uses the row's current position, so the file name is looked up at click time rather
            // than fixed when the task ran.
            String mapPath = AddonListAdapter.mapsDirectory + "/" + task.outer.addon.fileNames[task.holder.getAdapterPosition()];
            Uri uri = FileProvider.getUriForFile(task.outer.context, "com.example.lucky.block.race.share", new File(mapPath));
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mime.getMimeTypeFromExtension(task.outer.getFileExtension(task.outer.addon.fileNames[task.holder.getAdapterPosition()])));
            // setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK, and the read grant
            // is added after it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            task.outer.context.startActivity(intent);
            Toast.makeText(task.outer.context, task.outer.context.getString(R.string.zapoie), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any failure, such as a missing game package or no app able to open the file, shows
            // the short failure toast.
            Toast.makeText(task.outer.context, task.outer.context.getString(R.string.hgzez), Toast.LENGTH_SHORT).show();
        }
    }
}
