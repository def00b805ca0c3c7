/*
 * Plain data holder for one addon: tags, title, description, the downloadable file names and the
 * server folder they live in. It is Parcelable so it can pass between Android components. Fields
 * are written and read back in one fixed order, and CREATOR rebuilds an instance through the
 * Parcel constructor.
 */
package app.race;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddonInfo implements Parcelable {
    public ArrayList<String> tags;
    public String title;
    public String description;
    /**
     * One entry per list row; a row's adapter position indexes this array.
     */
    public String[] fileNames;
    public String folder;

    public AddonInfo(ArrayList<String> tags, String title,
              String description, String[] fileNames, String folder) {
        this.tags = tags;
        this.title = title;
        this.description = description;
        this.fileNames = fileNames;
        this.folder = folder;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(tags);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeStringArray(fileNames);
        dest.writeString(folder);
    }

    /**
     * Must read in exactly the order writeToParcel writes: tags, title, description, file names,
     * folder. Changing one side alone shifts every later field.
     */
    public AddonInfo(Parcel in) {
        tags = in.createStringArrayList();
        title = in.readString();
        description = in.readString();
        fileNames = in.createStringArray();
        folder = in.readString();
    }

    public static final Parcelable.Creator<AddonInfo> CREATOR = new Parcelable.Creator<AddonInfo>() {
        @Override
        public AddonInfo createFromParcel(Parcel in) {
            return new AddonInfo(in);
        }

        @Override
        public AddonInfo[] newArray(int size) {
            return new AddonInfo[size];
        }
    };
}
