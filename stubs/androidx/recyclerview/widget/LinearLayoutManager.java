// Stand-in for the AndroidX LinearLayoutManager: only carries the list's orientation
// (1 = vertical, as LinearLayout.VERTICAL).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
