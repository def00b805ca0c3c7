/*
 * Parcelable so promo entries can travel in Intents and Bundles between screens.
 */
package app.race;

import android.os.Parcel;
import android.os.Parcelable;

/** One promoted app from the links list: its package, the label shown and its link. */
public class CrossPromoItem implements Parcelable {
    public String packageName;
    public String label;
    public String link;

    public CrossPromoItem(String packageName, String label, String link) {
        this.packageName = packageName;
        this.label = label;
        this.link = link;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, packageName, label, link; changing
     * the order on one side only mixes the fields up.
     */
    public CrossPromoItem(Parcel in) {
        packageName = in.readString();
        label = in.readString();
        link = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(label);
        dest.writeString(link);
    }

    /**
     * Required by Parcelable for unmarshalling; newArray gives a typed array so lists of items can
     * be read back.
     */
    public static final Parcelable.Creator<CrossPromoItem> CREATOR = new Parcelable.Creator<CrossPromoItem>() {
        @Override
        public CrossPromoItem createFromParcel(Parcel in) {
            return new CrossPromoItem(in);
        }

        @Override
        public CrossPromoItem[] newArray(int size) {
            return new CrossPromoItem[size];
        }
    };
}
