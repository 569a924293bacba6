// Stand-in for the Google Mobile Ads task that makes a native ad-loader builder for an ad unit.
package c.d.b.b.g.a;

import android.content.Context;

public class hc2 {
    private final String unit;

    public hc2(zb2 factory, Context context, String unit, s9 adapterCreator) { this.unit = unit; }

    public sc2 a(Context context, boolean remote) { return new sc2(unit); }
}
