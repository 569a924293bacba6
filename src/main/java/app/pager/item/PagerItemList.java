/*
 * Specialises PagerList to PagerItem entries and adds a Builder that creates an empty list tied to
 * a Context and exposes it for callers to fill.
 */
package app.pager.item;

import android.content.Context;

import app.pager.PagerList;

public class PagerItemList extends PagerList<PagerItem> {
    public PagerItemList(Context context) {
        super(context);
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final PagerItemList list;

        public Builder(Context context) {
            this.list = new PagerItemList(context);
        }
    }
}
