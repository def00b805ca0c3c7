// Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView).
// No network: a load succeeds on the main looper and calls the listener's d().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.d.b.b.a.c_2;
import c.d.b.b.a.e_2;

public class AdView extends FrameLayout {
    private c_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.d());
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }
}
