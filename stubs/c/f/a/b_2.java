// Stand-in for Microsoft App Center's AppCenter (obfuscated name c.f.a.b_2): starting is only recorded.
package c.f.a;

import android.app.Application;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    public boolean started;

    public static b_2 e() {
        return INSTANCE;
    }

    public void a(Application application, String secret, Class<?>[] services) {
        started = true;
    }
}
