package c.c.a.a.e;

import modules.records.core.data.entries.Entry;

// Stand-in for the chart library's data point under its compiled name.
public class j extends Entry {
    public j(float x, float y) {
        super(x, y);
    }
}
