package c.c.a.a.e;

import java.util.Arrays;
import java.util.List;

// Stand-in for the chart library's line data: the line data sets of one chart.
public class k {
    public final List<l> sets;

    public k(l... sets) {
        this.sets = Arrays.asList(sets);
    }
}
