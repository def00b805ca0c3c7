/*
 * Hands an already downloaded addon file to another app for opening. Each click raises the install
 * counter in default preferences, which the download listeners read to decide whether to show the
 * rating dialog. The click then checks that the target game package is installed and wraps the
 * file in a FileProvider content URI. It guesses the MIME type from the file extension and starts
 * an ACTION_VIEW activity with read permission on that URI.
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

public class AddonInstallClickListener implements View.OnClickListener {
    public final AddonListAdapter.AddonViewHolder holder;
    public final AddonListAdapter adapter;

    public AddonInstallClickListener(AddonListAdapter adapter, AddonListAdapter.AddonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(adapter.context);
        int value = preferences.getInt("COUNT_INSTALL", 0);
        // The count goes up before the attempt, so a click that fails still raises it.
        preferences.edit().putInt("COUNT_INSTALL", value + 1).apply();
        try {
            // Throws if the game is not installed
            adapter.context.getPackageManager().getPackageInfo("com.mojang.minecraftpe", PackageManager.GET_ACTIVITIES);
            String mapPath = AddonListAdapter.mapsDirectory + "/" + adapter.addon.fileNames[holder.getAdapterPosition()];
            // The authority must match a FileProvider the app declares; otherwise getUriForFile
            // throws and the failure toast is shown.
            Uri uri = FileProvider.getUriForFile(adapter.context, "com.example.lucky.block.race.share", new File(mapPath));
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mime.getMimeTypeFromExtension(adapter.getFileExtension(adapter.addon.fileNames[holder.getAdapterPosition()])));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            adapter.activity.startActivity(intent);
            Toast.makeText(adapter.context, adapter.context.getString(R.string.zapoie), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any failure, including a missing game package or no activity able to handle the
            // intent, ends here with the short toast.
            Toast.makeText(adapter.context, adapter.context.getString(R.string.hgzez), Toast.LENGTH_SHORT).show();
        }
    }
}
