// Stand-in for the Google Mobile Ads ad listener: every event is a no-op to override.
package c.d.b.b.a;

public class b_2 {
    public void a() { }          // closed
    public void a(int error) { } // failed to load
    public void c() { }
    public void d() { }          // loaded
    public void e() { }          // opened
    public void l() { }          // clicked
}
