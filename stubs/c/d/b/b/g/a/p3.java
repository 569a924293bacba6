// Stand-in for the Google Mobile Ads native ad: a headline naming its ad unit, no other asset.
package c.d.b.b.g.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import c.d.b.b.a.o;
import c.d.b.b.a.r.j;

public class p3 extends j {
    /** The ad's engine: its media content (T()) is absent. */
    public static class Engine {
        public Object T() throws RemoteException { return null; }
    }

    /** An image asset. */
    public static class Image {
        public Drawable b;
    }

    public final Engine a = new Engine();
    public Image c_4; // icon: absent
    private final String headline;

    public p3(String unit) { this.headline = "Ad for " + unit; }

    @Override public void a() { }
    @Override public String b() { return null; }
    @Override public String c() { return null; }
    @Override public String d() { return null; }
    @Override public String e() { return headline; }
    @Override public String f() { return null; }
    @Override public Double g() { return null; }
    @Override public String h() { return null; }
    @Override public o i() { return new o(); }
}
