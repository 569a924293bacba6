package c.c.a.a.d;

// Stand-in for the chart library's x axis.
public class h extends c.c.a.a.d.a_2 {
    /** Position. */
    public a_2 O;

    public enum a_2 {
        BOTTOM
    }
}
