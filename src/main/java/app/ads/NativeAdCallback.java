/*
 * Video callback stub: a() does nothing and the constructor ignores its argument.
 */
package app.ads;

import c.d.b.b.a.o;

public class NativeAdCallback extends o.a_2 {
    public NativeAdCallback(NativeAdLoader clazz) { }
    @Override public void a() { }
}
