// Stand-in for Microsoft App Center's AppCenter: starting is only recorded.
package com.microsoft.appcenter;

import android.app.Application;

public class AppCenter {
    private static boolean configured;

    public static void start(Application application, String appSecret, Class<?>... services) {
        configured = true;
    }

    public static boolean isConfigured() {
        return configured;
    }
}
