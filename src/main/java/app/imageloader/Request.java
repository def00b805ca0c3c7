/*
 * Value handed to ImageLoader.decode; the URI and target size are fixed at construction, while
 * config and purgeable stay open to later setting.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.net.Uri;

/** One image to load: its address and the size it is shown at (0 leaves a side free). */
public final class Request {
    public final Uri uri;
    public final int targetWidth;
    public final int targetHeight;
    public final boolean centerInside;
    public Bitmap.Config config;
    public boolean purgeable;

    public Request(Uri uri, int targetWidth, int targetHeight, boolean centerInside) {
        this.uri = uri;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.centerInside = centerInside;
    }

    /**
     * True when either side is set, so 200 by 0 counts as sized and only 0 by 0 means no size.
     */
    public boolean hasSize() {
        return targetWidth != 0 || targetHeight != 0;
    }
}
