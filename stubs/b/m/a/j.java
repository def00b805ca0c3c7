// Stand-in for the AndroidX FragmentManager (shortened name b.m.a.j): holds its activity.
package b.m.a;

import android.app.Activity;

public class j {
    final Activity activity;

    public j(Activity activity) {
        this.activity = activity;
    }
}
