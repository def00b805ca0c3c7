// Stand-in for Google Mobile Ads' interstitial ad (obfuscated name c.d.b.b.a.i).
// No network: a load succeeds on the main looper and calls the listener's d(); a show is only counted.
package c.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
    /** The internal ad object the app also calls directly. */
    public final Internal a = new Internal();
    public String unitId;
    private c_2 listener;

    public i(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        a.a(request.a);
    }

    public boolean a() {
        return a.loaded;
    }

    public class Internal {
        public boolean loading;
        public boolean loaded;
        public int shows;

        public void a(Object requestData) {
            loading = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                loading = false;
                loaded = true;
                listener.d();
            });
        }

        public boolean c() {
            return loading;
        }

        public void d() {
            shows++;
        }
    }
}
