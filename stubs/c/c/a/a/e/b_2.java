package c.c.a.a.e;

import java.util.List;

// Stand-in for the chart library's bar data set: it keeps its entries and settings.
public class b_2 {
    public List<c_2> p;
    public String label;
    public int[] colors;
    /** Bar width. */
    public float x;
    /** Value text colour. */
    public int y;
    /** Values drawn. */
    public boolean e = true;

    public b_2(List<c_2> entries, String label) {
        this.p = entries;
        this.label = label;
    }

    public void a(int[] colors) {
        this.colors = colors;
    }

    /** Recount after p changed: nothing is derived from the entries here, so nothing to do. */
    public void s() {
    }
}
