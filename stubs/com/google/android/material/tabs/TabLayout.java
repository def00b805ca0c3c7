// Stand-in for Material's TabLayout: a row of text tabs, one per pager page, each selecting its page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds tabs once, ignoring swipes; a second call adds more, unlike Material, which rebuilds
     * them.
     */
    public void setupWithViewPager(ViewPager pager) {
        for (int position = 0; position < pager.getAdapter().getCount(); position++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(position));
            int page = position;
            tab.setOnClickListener(view -> pager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
