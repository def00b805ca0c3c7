// Stand-in for AndroidX MultiDexApplication, the application base class: a plain Application.
package androidx.multidex;

import android.app.Application;

/**
 * No MultiDex.install in attachBaseContext, unlike AndroidX.
 */
public class MultiDexApplication extends Application {
}
