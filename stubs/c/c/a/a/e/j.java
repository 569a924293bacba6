package c.c.a.a.e;

import com.github.mikephil.charting.data.Entry;

// Stand-in for the chart library's data point under its compiled name.
public class j extends Entry {
    public j(float x, float y) {
        super(x, y);
    }
}
