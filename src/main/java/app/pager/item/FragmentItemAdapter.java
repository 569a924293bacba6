/*
 * Feeds a ViewPager with fragments described by a PagerItemList. The page count, titles and page
 * widths come straight from the list entries. getItem builds each fragment by class name from the
 * entry's tag and its args Bundle. Fragments the pager attaches are tracked by position as weak
 * references: instantiateItem adds them and destroyItem drops them.
 */
package app.pager.item;

import android.content.Context;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;

public class FragmentItemAdapter extends FragmentPagerAdapter {
    public final PagerItemList items;
    public final SparseArrayCompat<WeakReference<Fragment>> fragmentRefs;

    public FragmentItemAdapter(FragmentManager fragmentManager, PagerItemList items) {
        super(fragmentManager);

        this.items = items;
        this.fragmentRefs = new SparseArrayCompat<>(items.size());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.items.get(position).title;
    }

    @Override
    public Fragment getItem(int position) {
        PagerItem item = this.items.get(position);

        Context context = items.context;
        // This writes into the item's own Bundle, which also becomes the fragment's arguments, so
        // the fragment can read its position from them.
        item.args.putInt("FragmentPagerItem:Position", position);

        return Fragment.instantiate(context, item.tag, item.args);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object =  super.instantiateItem(container, position);

        if (object instanceof Fragment) {
            // super may hand back a fragment the FragmentManager already holds rather than calling
            // getItem, so recording it here covers both cases.
            this.fragmentRefs.put(position, new WeakReference<>((Fragment) object));
        }

        return object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        this.fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }
    @Override
    public float getPageWidth(int position) {
        return this.items.get(position).weight;
    }
}
