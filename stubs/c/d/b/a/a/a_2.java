// Stand-in for the native ad template style.
package c.d.b.a.a;

public class a_2 { }
