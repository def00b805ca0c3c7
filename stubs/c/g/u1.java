// Stand-in for OneSignal (obfuscated name c.g.u1) with its init builder h: starting only records the ids.
package c.g;

import android.content.Context;

public class u1 {
    /** The current builder; before the app sets one it is a builder holding no context. */
    public static h I = new h(null);
    public static String projectNumber;
    public static String appId;

    public static h f(Context context) {
        return new h(context);
    }

    public static void a(Context context, String projectNumber, String appId) {
        u1.projectNumber = projectNumber;
        u1.appId = appId;
    }

    public static class h {
        public Context a;
        public n b;
        public o c_4;
        public boolean g;
        public boolean i;
        public p j;

        h(Context context) {
            a = context;
        }
    }

    public interface n {
    }

    public interface o {
    }

    public enum p {
        None, InAppAlert, Notification
    }
}
