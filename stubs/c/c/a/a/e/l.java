package c.c.a.a.e;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

// Stand-in for the chart library's line data set: it keeps its entries and settings.
public class l {
    public List<? extends Entry> p;
    public String label;
    public int color;
    public float lineWidth;
    /** Drawing flags the code turns off: {@code L} the points, {@code e} the values. */
    public boolean L = true;
    public boolean e = true;

    public l(List<? extends Entry> entries, String label) {
        this.p = entries;
        this.label = label;
    }

    public void e(int color) {
        this.color = color;
    }

    public void b(float width) {
        this.lineWidth = width;
    }
}
