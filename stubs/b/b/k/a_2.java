// Stand-in for the AppCompat action bar (ActionBar, shortened name b.b.k.a),
// a thin wrapper over the platform's android.app.ActionBar.
package b.b.k;

import android.app.ActionBar;

public class a_2 {
    private final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void c(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    public void e() {
        actionBar.hide();
    }
}
