// Stand-in for the Google Mobile Ads media content of a native ad.
package c.d.b.b.g.a;

public class df2 {
    public df2(Object media) { }
}
