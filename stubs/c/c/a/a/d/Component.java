package c.c.a.a.d;

// Stand-in for the chart library's chart part (axis, legend, description) with its enabled flag.
public class Component {
    /** Enabled. */
    public boolean a = true;
}
