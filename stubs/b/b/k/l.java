// Stand-in for the AppCompat activity base (AppCompatActivity, shortened name b.b.k.l):
// toolbar as action bar, wrapped action bar, up handler and a fragment manager.
package b.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import b.m.a.j;

public class l extends Activity {
    private final j fragmentManager = new j(this);

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a_2 l() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }

    public boolean p() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && p()) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public j g() {
        return fragmentManager;
    }
}
