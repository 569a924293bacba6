// Stand-in for the Google Mobile Ads ad request and its builder.
package c.d.b.b.a;

public class d_2 {
    public static class a_2 {
        public d_2 a() { return new d_2(); }
    }
}
