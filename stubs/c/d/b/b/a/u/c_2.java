// Stand-in for the Google Mobile Ads initialization-complete listener.
package c.d.b.b.a.u;

public interface c_2 { }
