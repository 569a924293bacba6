package c.c.a.a.e;

import com.github.mikephil.charting.data.Entry;

// Stand-in for the chart library's bar entry.
public class c_2 extends Entry {
    public c_2(float x, float y) {
        super(x, y);
    }
}
