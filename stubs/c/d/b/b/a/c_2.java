// Stand-in for the Google Mobile Ads native ad loader: each request hands the listener one ad for the unit.
package c.d.b.b.a;

import android.content.Context;

import c.d.b.b.g.a.p3;
import c.d.b.b.g.a.sc2;

public class c_2 {
    private final sc2 loader;

    public c_2(Context context, sc2 loader) { this.loader = loader; }

    public void a(d_2 request) {
        if (loader.listener != null) loader.listener.a.a(new p3(loader.unit));
    }
}
