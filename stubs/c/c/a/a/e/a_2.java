package c.c.a.a.e;

import java.util.Arrays;
import java.util.List;

// Stand-in for the chart library's bar data: the bar data sets of one chart.
public class a_2 {
    public final List<b_2> sets;

    public a_2(b_2... sets) {
        this.sets = Arrays.asList(sets);
    }

    public int b() {
        return sets.size();
    }

    public b_2 a(int index) {
        return sets.get(index);
    }

    /** Recount after a set changed: nothing is derived from the sets here, so nothing to do. */
    public void a() {
    }
}
