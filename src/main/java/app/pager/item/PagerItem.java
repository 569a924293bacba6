/*
 * Holds one page's title, width fraction, fragment class name (tag) and arguments Bundle, all
 * fixed at construction.
 */
package app.pager.item;

import android.os.Bundle;

public class PagerItem {
    public final CharSequence title;

    public final Bundle args;
    public final String tag;
    public final float weight;
    public PagerItem(CharSequence title, float weight, String tag, Bundle args) {
        this.title = title;
        this.tag = tag;
        this.weight = weight;
        this.args = args;
    }
}
