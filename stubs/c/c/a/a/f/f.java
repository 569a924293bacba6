package c.c.a.a.f;

import java.util.Collection;

// Stand-in for the chart library's index axis formatter: label i names x value i.
public class f {
    public final String[] labels;

    public f(String[] labels) {
        this.labels = labels;
    }

    public f(Collection<String> labels) {
        this.labels = labels.toArray(new String[0]);
    }
}
