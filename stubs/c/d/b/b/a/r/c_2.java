// Stand-in for the Google Mobile Ads native ad options and their builder.
package c.d.b.b.a.r;

import c.d.b.b.a.p;

public class c_2 {
    public static class a_2 {
        public p e;      // video options
        public boolean g;

        public c_2 a() { return new c_2(); }
    }
}
