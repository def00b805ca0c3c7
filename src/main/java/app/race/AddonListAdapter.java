/*
 * Shows the file names of one addon as a RecyclerView list. Each row's button either downloads the
 * file into the shared maps directory or opens a copy already downloaded. Download state lives in
 * default SharedPreferences under keys built from folder and file name, and binding checks both
 * that flag and the file on disk. AddonDownloadTask fetches the file off the main thread and
 * writes it. Back on the main thread it switches the row to its install look, saves the flag and
 * sets an open listener. The constructor's context must be a RaceBlockActi.
 */
package app.race;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.PriteVia.lucky.block.race.R;
import com.PriteVia.lucky.block.race.RaceBlockActi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class AddonListAdapter extends RecyclerView.Adapter {
    /**
     * Static, and overwritten by every adapter construction; click listeners and tasks read it
     * directly.
     */
    public static String mapsDirectory;
    public Context context;
    public RaceBlockActi activity;
    public AddonInfo addon;

    public AddonListAdapter(Context context, AddonInfo addon) {
        this.context = context;
        this.addon = addon;
        // Shared by all addons: the path uses only the file name, so files with the same name in
        // different folders end up at the same path.
        mapsDirectory = Environment.getExternalStorageDirectory().toString() + "/" + context.getPackageName() + "/maps";
        // Throws ClassCastException if the context is not a RaceBlockActi.
        activity = (RaceBlockActi)context;
    }

    /**
     * Holds the row's button, its label, its icon and the file name view, each looked up once per
     * inflated row.
     */
    public class AddonViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout downloadButton;
        public TextView installText;
        public ImageView downloadIcon;
        public TextView fileNameText;

        public AddonViewHolder(View itemView) {
            super(itemView);
            downloadButton = itemView.findViewById(R.id.btnDownload);
            installText = itemView.findViewById(R.id.tvDownload);
            downloadIcon = itemView.findViewById(R.id.ivDownload);
            fileNameText = itemView.findViewById(R.id.tvFileName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.jhgjzerz, parent, false);
        return new AddonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AddonViewHolder instances.
        AddonViewHolder mHolder = (AddonViewHolder) holder;
        mHolder.fileNameText.setText(addon.fileNames[position]);
        // A reused row starts with the download look; an installed file sets its own below
        mHolder.downloadButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.detail_download_button));
        mHolder.downloadIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.doc_sok));
        mHolder.installText.setText(R.string.download);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Key example: folder maps1 and file a.mcworld give maps1_a.mcworld_saved. A value of 1
        // means downloaded; a missing key or 0 means not downloaded.
        int saved = sharedPreferences.getInt(addon.folder + "_" + addon.fileNames[position] + "_saved", 0);
        if (saved == 1) {
            String filePath = mapsDirectory + "/" + addon.fileNames[position];
            File mapFile = new File(filePath);
            // The flag can outlive the file. In that case the flag is reset and the row offers a
            // download again.
            if (!mapFile.exists()) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(addon.folder + "_" + addon.fileNames[position] + "_saved", 0).apply();
                mHolder.downloadButton.setOnClickListener(new AddonDownloadClickListener(this,
                        mHolder));
            } else {
                mHolder.downloadButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.detail_install_button));
                mHolder.downloadIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.install_icon));
                mHolder.installText.setText(R.string.install_button_text);
                mHolder.downloadButton.setOnClickListener(new AddonInstallClickListener(this, mHolder));
            }
        } else {
            // Rows never downloaded get AddonRedownloadClickListener, which starts the same
            // download as AddonDownloadClickListener.
            mHolder.downloadButton.setOnClickListener(new AddonRedownloadClickListener(this, mHolder));
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry in the file name array.
        return addon.fileNames.length;
    }

    /**
     * Returns the text after the last dot, after first cutting any query string and then cutting
     * at a percent sign or slash. Example: "pack.McAddon?v=2" becomes "pack.McAddon", then
     * "McAddon", then "mcaddon". A name with no dot returns null.
     */
    public final String getFileExtension(String url) {
        String extension;
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            extension = url.substring(url.lastIndexOf(".") + 1);
            if (extension.indexOf("%") > -1) {
                extension = extension.substring(0, extension.indexOf("%"));
            }
            if (extension.indexOf("/") > -1) {
                extension = extension.substring(0, extension.indexOf("/"));
            }
            return extension.toLowerCase();
        }
    }

    /**
     * Downloads a single row's file once. onPreExecute, doInBackground and onPostExecute share the
     * holder, success and errorType fields.
     */
    public class AddonDownloadTask extends AsyncTask<String, String, String> {
        public final AddonListAdapter outer = AddonListAdapter.this;
        public AddonViewHolder holder;
        /**
         * Set only after the whole file is written; onPostExecute branches on this flag.
         */
        public boolean success = false;
        public File directory;
        /**
         * Holds 1 for FileNotFoundException and 0 for other I/O errors. A malformed URL leaves it
         * at its default of 0.
         */
        public int errorType;

        public AddonDownloadTask(AddonViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public String doInBackground(String... f_url) {
            try {
                // The row position is read on the background thread, from the same file name array
                // that was used to build the URL.
                String mapPath = mapsDirectory + "/" + addon.fileNames[holder.getAdapterPosition()];
                // Canonical paths resolve ".." and links, so a file name such as "../x" is refused
                // before any network access happens.
                if (!isInsideMapsDirectory(new File(mapPath))) {
                    throw new IOException("File name resolves outside the maps directory");
                }
                URL url = new URL(f_url[0]);
                // Opens a separate connection only to read the length; -1 means the server gave
                // none.
                int lengthOfFile = url.openConnection().getContentLength();
                byte[] buffer;
                try (DataInputStream inputStream = new DataInputStream(url.openStream())) {
                    if (lengthOfFile < 0) {
                        // No length given (chunked answer): read to the end, as HttpClient does
                        buffer = inputStream.readAllBytes();
                    } else {
                        buffer = new byte[lengthOfFile];
                        // readFully blocks until exactly lengthOfFile bytes arrive, and throws
                        // EOFException, an IOException, if the stream ends early.
                        inputStream.readFully(buffer);
                    }
                }
                // The output file is opened only after the whole body is in memory, so a failed
                // read never creates or truncates it. An existing file is overwritten.
                try (DataOutputStream fos = new DataOutputStream(new FileOutputStream(mapPath))) {
                    fos.write(buffer);
                    fos.flush();
                }
                this.success = true;

            } catch (FileNotFoundException e) {
                // Reached when the output file cannot be created, for example if storage access is
                // denied. An HTTP 404 from openStream also raises FileNotFoundException, so both
                // cases end with errorType 1.
                Log.e("Error: ", e.getMessage());
                this.errorType = 1;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                this.errorType = 0;
                e.printStackTrace();
            }
            // The result is unused; the outcome travels through success and errorType.
            return null;
        }

        private boolean isInsideMapsDirectory(File file) throws IOException {
            String base = new File(mapsDirectory).getCanonicalPath();
            String path = file.getCanonicalPath();
            // Appending the separator stops a sibling such as maps2 from passing as inside maps,
            // and also rejects the directory itself.
            return path.startsWith(base + File.separator);
        }

        @Override
        public void onPostExecute(String file_url) {
            if (this.success) {
                holder.downloadButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.detail_install_button));
                holder.downloadIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.install_icon));
                holder.installText.setText(R.string.install_button_text);
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Saves the per-file flag that onBindViewHolder reads, plus a per-folder flag.
                editor.putInt(addon.folder + "_" + addon.fileNames[holder.getAdapterPosition()] + "_saved", 1).apply();
                editor.putInt(addon.folder + "_saved", 1).apply();
                // The new listener keeps this task so it can find the row and the adapter later.
                holder.downloadButton.setOnClickListener(new AddonOpenClickListener(this));
            } else {
                holder.downloadButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.detail_download_button));
                holder.downloadIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.doc_sok));
                holder.installText.setText(R.string.download);
                // Only errorType 1 leads to the permission prompt; every other failure just shows
                // a short toast.
                if (errorType == 1) {
                    Toast.makeText(context, context.getString(R.string.jbzaz), Toast.LENGTH_SHORT).show();
                    // Writing failed: ask for storage permissions when they are missing
                    if ((ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Uses request code 200, and stores a PermissionResultListener holding
                        // this task on the activity.
                        activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 200);
                        activity.contentHolder = new PermissionResultListener(this);
                    }
                } else{
                    Toast.makeText(context, context.getString(R.string.jazepo), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before the download starts; mkdirs creates the package level
            // and the maps level together.
            directory = new File(mapsDirectory);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The row label shows an in-progress string until onPostExecute resets it.
            holder.installText.setText(R.string.ojamrpoml);
            super.onPreExecute();
        }
    }
}
