// Stand-in for the AndroidX LinearLayoutManager: only carries the list's orientation
// (1 = vertical, as LinearLayout.VERTICAL).
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    final int orientation;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
