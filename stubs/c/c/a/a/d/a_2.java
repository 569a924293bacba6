package c.c.a.a.d;

import c.c.a.a.f.f;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the chart library's axis: it keeps its settings and limit lines.
public class a_2 extends Component {
    /** Grid lines drawn. */
    public boolean t = true;
    /** Axis line drawn. */
    public boolean u = true;
    /** Value formatter. */
    public f g;
    /** Limit lines. */
    public final List<g> z = new ArrayList<>();
    public int labelCount;
    public boolean forceLabelCount;
    /** Axis minimum; null until set. */
    public Float minimum;

    public void a(int count, boolean force) {
        this.labelCount = count;
        this.forceLabelCount = force;
    }

    public void a(g line) {
        z.add(line);
    }

    public void b(float min) {
        this.minimum = min;
    }
}
