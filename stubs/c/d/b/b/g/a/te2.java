// Stand-in for the Google Mobile Ads start-up: initialising does nothing.
package c.d.b.b.g.a;

import android.content.Context;

import c.d.b.b.a.u.c_2;

public class te2 {
    private static final te2 instance = new te2();

    public static te2 b() { return instance; }

    public void a(Context context, String appId, c_2 listener) { }
}
