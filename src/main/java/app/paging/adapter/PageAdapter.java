/*
 * Abstract base for a page adapter. Subclasses supply the page count and titles, create and remove
 * each position's object within a container, and implement startUpdate and finishUpdate hooks.
 */
package app.paging.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class PageAdapter {
    public PageAdapter() {
        new DataSetObservable();
    }

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int index);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public void registerDataSetObserver(DataSetObserver observer) {
        synchronized (this) {
        }
    }

    public abstract void startUpdate(ViewGroup container);

    public abstract void destroyItem(ViewGroup container, int position, Object obj);

    /**
     * Returns 1.0 for every index; subclasses override it to give pages other widths.
     */
    public float getPageWidth(int i) {
        return 1.0f;
    }

    public abstract void finishUpdate(ViewGroup container);
}
