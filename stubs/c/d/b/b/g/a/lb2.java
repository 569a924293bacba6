// Stand-in for the Google Mobile Ads wrapper of an ad listener.
package c.d.b.b.g.a;

import c.d.b.b.a.b_2;

public class lb2 {
    public lb2(b_2 listener) { }
}
