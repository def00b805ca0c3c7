// Stand-in for the AndroidX ViewPager: holds every page of an app.pager.PagerAdapter and
// shows one at a time, re-creating pages the adapter marks as gone when its data changes.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.pager.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<Object> pages = new ArrayList<>();
    private PagerAdapter adapter;
    private int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                recreateRemovedPages();
            }
        });
        // Instantiates every page at once; AndroidX creates only the current page and neighbours
        // within the offscreen limit.
        for (int position = 0; position < adapter.getCount(); position++) {
            pages.add(adapter.instantiateItem(this, position));
        }
        showCurrentPage();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        // Not clamped to the page range, unlike AndroidX.
        currentItem = item;
        showCurrentPage();
    }

    private void recreateRemovedPages() {
        for (int position = 0; position < pages.size(); position++) {
            Object page = pages.get(position);
            if (adapter.getItemPosition(page) == PagerAdapter.POSITION_NONE) {
                adapter.destroyItem(this, position, page);
                pages.set(position, adapter.instantiateItem(this, position));
            }
        }
        showCurrentPage();
    }

    private void showCurrentPage() {
        Object current = pages.get(currentItem);
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            child.setVisibility(adapter.isViewFromObject(child, current) ? VISIBLE : GONE);
        }
    }
}
