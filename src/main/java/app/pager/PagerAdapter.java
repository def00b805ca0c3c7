/*
 * Abstract base for a page adapter: subclasses supply the page count and create, match and destroy
 * page objects, while the other hooks do nothing or return neutral values. Change notification
 * goes two ways. notifyDataSetChanged first calls the single registered observer under the
 * adapter's lock, then fans out through the shared DataSetObservable.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    public abstract int getCount();

 
    public abstract Object instantiateItem(ViewGroup container, int position);

  
    public abstract boolean isViewFromObject(View view, Object object);

  
    public void finishUpdate(ViewGroup container) {
    }

  
    public abstract void destroyItem(ViewGroup container, int position, Object object);

  
    public CharSequence getPageTitle(int position) {
        return null;
    }

 
    public Parcelable saveState() {
        return null;
    }

  
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public void startUpdate(ViewGroup container) {
    }

  
    /**
     * Reports POSITION_UNCHANGED for every object by default, so nothing marks a page as moved or
     * removed unless a subclass overrides this.
     */
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

  
    public float getPageWidth() {
        return 1F;
    }

  
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    /**
     * Holds only one observer: a second registration replaces the first instead of adding to it.
     * Observers reached through the observable field are a separate set.
     */
    public void registerDataSetObserver(DataSetObserver observer) {
        synchronized (PagerAdapter.this) {
            this.observer = observer;
        }
    }

    public void notifyDataSetChanged() {
        synchronized (PagerAdapter.this) {
            if (observer != null) {
                observer.onChanged();
            }
        }
        // Runs outside the lock and after the direct observer, so observers of the observable are
        // always told second.
        observable.notifyChanged();
    }
}
