// Stand-in for the Google Mobile Ads video controller of an ad without video.
package c.d.b.b.a;

public class o {
    public abstract static class a_2 {
        public abstract void a();
    }

    public boolean a() { return false; }

    public void a(a_2 callbacks) { }
}
