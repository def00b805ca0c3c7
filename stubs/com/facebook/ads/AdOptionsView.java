// Stand-in for Facebook Audience Network's AdOptionsView (the ad choices icon; a plain view here).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        super(context);
    }
}
