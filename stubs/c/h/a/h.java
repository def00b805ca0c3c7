package c.h.a;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the image slider's slide: an image resource (e), an image URL (f) and a scale type (g). */
public class h {
    public int e;
    public String f;
    public ImageView.ScaleType g = ImageView.ScaleType.CENTER_CROP;

    public h(Context context) {
    }
}
