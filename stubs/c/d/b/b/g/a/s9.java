// Stand-in for the Google Mobile Ads mediation adapter creator.
package c.d.b.b.g.a;

public class s9 { }
