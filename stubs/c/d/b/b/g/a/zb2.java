// Stand-in for the Google Mobile Ads internal factory of ad loaders.
package c.d.b.b.g.a;

public class zb2 { }
