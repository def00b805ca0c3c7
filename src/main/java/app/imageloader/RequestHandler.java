/*
 * Defines how an image source is served: a handler says whether it can take a Request and then
 * loads it into a Result, which holds either a decoded Bitmap or an okio Source to decode later.
 * Subclasses supply canHandleRequest and load, and by default they allow no retries. The static
 * helpers support a two-pass decode. createBitmapOptions turns on inJustDecodeBounds when the
 * request has a target size, so a first decode only fills outWidth and outHeight.
 * calculateInSampleSize then sets the sample size from those bounds and turns bounds-only mode
 * off, so the next decode returns pixels.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;

public abstract class RequestHandler {

  public static final class Result {
    public final okio.Source source;
    public final ImageLoader.LoadedFrom loadedFrom;
    public final Bitmap bitmap;
    public final int exifRotation;

    /**
     * Passing both a bitmap and a source, or neither, raises AssertionError; loadedFrom must be
     * non-null, and exifRotation is stored as given.
     */
    public Result(Bitmap bitmap, okio.Source source, ImageLoader.LoadedFrom loadedFrom, int exifRotation) {
      // Exactly one of bitmap and source must be set
      if ((bitmap != null) == (source != null)) {
        throw new AssertionError();
      }
      this.bitmap = bitmap;
      this.source = source;
      this.loadedFrom = Utils.checkNotNull(loadedFrom, "loadedFrom == null");
      this.exifRotation = exifRotation;
    }

    /**
     * Used for stream results: the rotation is 0, and a null source fails in checkNotNull before
     * the bitmap/source check runs.
     */
    public Result(okio.Source source, ImageLoader.LoadedFrom loadedFrom) {
      this(null, Utils.checkNotNull(source, "source == null"), loadedFrom, 0);
    }
  }

  public boolean supportsMultipleRequests() {
    return false;
  }

  public abstract boolean canHandleRequest(Request data);

  public abstract Result load(Request data, int networkPolicy) throws IOException;

  public int getRetryCount() {
    return 0;
  }

  public boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
    return false;
  }

  public static boolean isJustDecodeBounds(BitmapFactory.Options options) {
    return options != null && options.inJustDecodeBounds;
  }

  /**
   * Returns null when the request has no size, no config and is not purgeable, so callers must
   * accept null options; isJustDecodeBounds reports false for null.
   */
  public static BitmapFactory.Options createBitmapOptions(Request data) {
    final boolean justBounds = data.hasSize();
    final boolean hasConfig = data.config != null;
    BitmapFactory.Options options = null;
    if (justBounds || hasConfig || data.purgeable) {
      options = new BitmapFactory.Options();
      options.inJustDecodeBounds = justBounds;
      options.inPurgeable = data.purgeable;
      options.inInputShareable = data.purgeable;
      if (hasConfig) {
        options.inPreferredConfig = data.config;
      }
    }
    return options;
  }

  public static void calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options,
                                    Request request) {
    calculateInSampleSizeForBounds(reqWidth, reqHeight, options.outWidth, options.outHeight, options,
        request);
  }

  /**
   * A zero target on one axis makes only the other axis count; a source that already fits keeps 1.
   * Example: source 1000x800, target 300x200 gives heightRatio floor(4.0)=4 and widthRatio
   * floor(3.33)=3, so centerInside picks 4 and other modes pick 3.
   */
  public static void calculateInSampleSizeForBounds(int reqWidth, int reqHeight, int srcWidth, int srcHeight, BitmapFactory.Options options, Request request) {
    int inSampleSize = 1;
    if (srcHeight > reqHeight || srcWidth > reqWidth) {
      final int heightRatio;
      final int widthRatio;
      if (reqHeight == 0) {
        inSampleSize = (int) Math.floor((float) srcWidth / (float) reqWidth);
      } else if (reqWidth == 0) {
        inSampleSize = (int) Math.floor((float) srcHeight / (float) reqHeight);
      } else {
        heightRatio = (int) Math.floor((float) srcHeight / (float) reqHeight);
        widthRatio = (int) Math.floor((float) srcWidth / (float) reqWidth);
        inSampleSize = request.centerInside
            ? Math.max(heightRatio, widthRatio)
            : Math.min(heightRatio, widthRatio);
      }
    }
    options.inSampleSize = inSampleSize;
    // Cleared here so a decode with these options, after the bounds pass, produces a bitmap
    // instead of only dimensions.
    options.inJustDecodeBounds = false;
  }
}
