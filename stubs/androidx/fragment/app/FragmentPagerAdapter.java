// Stand-in for the AndroidX FragmentPagerAdapter, built on the app's own app.pager.PagerAdapter:
// each page is a fragment whose view is created on instantiation.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.pager.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Calls getItem every time; AndroidX reuses an already added fragment for the position and
        // only calls getItem otherwise.
        Fragment fragment = getItem(position);
        fragment.attach(manager.activity);
        container.addView(fragment.createView(LayoutInflater.from(manager.activity), container));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((Fragment) object).getView());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
