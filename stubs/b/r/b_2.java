// Stand-in for the library application base class (shortened name b.r.b_2): a plain Application.
package b.r;

import android.app.Application;

public class b_2 extends Application {
}
