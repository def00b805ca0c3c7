// Stand-in for the image slider's DefaultSliderView: an image resource, an image URL and a scale type.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.widget.ImageView;

public class DefaultSliderView {
    int imageRes;
    String imageUrl;
    ImageView.ScaleType imageScaleType = ImageView.ScaleType.CENTER_CROP;

    public DefaultSliderView(Context context) {
    }

    /** A slide holds only one image source. */
    public void setImageUrl(String imageUrl) {
        if (imageRes != 0) {
            throw new IllegalStateException("Can't set multiple images");
        }
        this.imageUrl = imageUrl;
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageScaleType = scaleType;
    }
}
