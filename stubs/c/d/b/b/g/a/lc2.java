// Stand-in for the Google Mobile Ads internal registry that holds the ad-loader factory.
package c.d.b.b.g.a;

public class lc2 {
    public static final lc2 j = new lc2();

    public final zb2 b = new zb2();
}
