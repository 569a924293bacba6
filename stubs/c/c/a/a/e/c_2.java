package c.c.a.a.e;

import modules.records.core.data.entries.Entry;

// Stand-in for the chart library's bar entry.
public class c_2 extends Entry {
    public c_2(float x, float y) {
        super(x, y);
    }
}
