// Stand-in for the Google Mobile Ads unified native ad and its loaded-listener.
package c.d.b.b.a.r;

import c.d.b.b.a.o;

public abstract class j {
    public interface a_2 {
        void a(j nativeAd);
    }

    public abstract void a();          // destroy
    public abstract String b();        // advertiser
    public abstract String c();        // body
    public abstract String d();        // call to action
    public abstract String e();        // headline
    public abstract String f();        // price
    public abstract Double g();        // star rating
    public abstract String h();        // store
    public abstract o i();             // video controller
}
