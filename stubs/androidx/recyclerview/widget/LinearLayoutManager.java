// Stand-in for the AndroidX LinearLayoutManager: only carries the list's orientation.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored; AndroidX lays items out reversed.
        this.orientation = orientation;
    }
}
