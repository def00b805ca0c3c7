// Glue for the Facebook Audience Network stand-ins: runs a load's success on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class MainLooper {
    static void post(Runnable success) {
        new Handler(Looper.getMainLooper()).post(success);
    }
}
