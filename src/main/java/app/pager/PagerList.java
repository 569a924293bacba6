/*
 * Holds an ordered list of pager entries along with the Android Context they were built for.
 */
package app.pager;

import android.content.Context;

import java.util.ArrayList;

import app.pager.item.PagerItem;

public abstract class PagerList<T extends PagerItem> extends ArrayList<T> {
    public final Context context;

    public PagerList(Context context) {
        this.context = context;
    }
}
