// Stand-in for the Google Mobile Ads wrapper of native ad options.
package c.d.b.b.g.a;

import c.d.b.b.a.r.c_2;

public class d1 {
    public d1(c_2 options) { }
}
