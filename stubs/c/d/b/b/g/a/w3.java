// Stand-in for the Google Mobile Ads wrapper of a unified native ad listener.
package c.d.b.b.g.a;

import c.d.b.b.a.r.j;

public class w3 {
    public final j.a_2 a;

    public w3(j.a_2 listener) { this.a = listener; }
}
