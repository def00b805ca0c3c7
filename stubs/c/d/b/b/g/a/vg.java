// Stand-in for Google Mobile Ads' rewarded video ad (obfuscated name c.d.b.b.g.a.vg).
// No network: a load succeeds on the main looper and calls the listener's C().
package c.d.b.b.g.a;

import android.os.Handler;
import android.os.Looper;

import c.d.b.b.a.e_2;
import c.d.b.b.a.y.b_2;
import c.d.b.b.a.y.c_2;

public class vg implements b_2 {
    public String unitId;
    private c_2 listener;

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void a(String unitId, e_2 request) {
        this.unitId = unitId;
        new Handler(Looper.getMainLooper()).post(() -> listener.C());
    }
}
