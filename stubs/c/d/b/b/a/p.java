// Stand-in for the Google Mobile Ads video options and their builder.
package c.d.b.b.a;

public class p {
    public static class a_2 {
        public boolean a; // start muted
    }

    public p(a_2 builder, Object unused) { }
}
