package c.c.a.a.i;

// Stand-in for the chart library's value-selected listener; the code overrides nothing.
public interface d_2 {
}
