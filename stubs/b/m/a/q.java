// Stand-in for the AndroidX FragmentPagerAdapter (shortened name b.m.a.q), built on the app's own
// app.pager.PagerAdapter: each page is a fragment whose view is created on instantiation.
package b.m.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.pager.PagerAdapter;

public abstract class q extends PagerAdapter {
    private final j manager;

    public q(j manager) {
        this.manager = manager;
    }

    public abstract Fragment d(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = d(position);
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
