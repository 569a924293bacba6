package app.pager.item;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.f.i;
import b.l.a.j;
import b.l.a.q;

import java.lang.ref.WeakReference;

public class FragmentItemAdapter extends q {
    public final PagerItemList items;
    public final i<WeakReference<Fragment>> fragmentRefs;

    public FragmentItemAdapter(j fragmentManager, PagerItemList items) {
        super(fragmentManager);

        this.items = items;
        // Sized from the item count at construction time.
        this.fragmentRefs = new i<>(items.size());
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public CharSequence a(int position) {
        return this.items.get(position).title;
    }

    @Override
    public Fragment c(int position) {
        PagerItem item = this.items.get(position);

        Context context = items.context;
        // This writes into the item's own Bundle, so args must be non-null and the position key is
        // overwritten each time the page is built.
        item.args.putInt("FragmentPagerItem:Position", position);

        return Fragment.a(context, item.tag, item.args);
    }

    @Override
    public Object a(ViewGroup container, int position) {
        Object object =  super.a(container, position);

        if (object instanceof Fragment) {
            // Only Fragment results are tracked, and the weak reference lets a destroyed page's
            // fragment be collected.
            this.fragmentRefs.c(position, new WeakReference<>((Fragment) object));
        }

        return object;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        this.fragmentRefs.c(position);
        super.a(container, position, object);
    }
    @Override
    public float b(int position) {
        return 1f;
    }
}
