/*
 * Ad listener whose callbacks only write debug logs under the GoogleAdmob tag, except a(), logged
 * as onAdClosed, which first hands a newly built d_2 object to the loader's interstitialAd.
 */
package app.ads;

import android.util.Log;

public class FullAdListener extends c.d.b.b.a.b_2 {
    public final NativeAdLoader loader;

    public FullAdListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    public void l() { Log.d("GoogleAdmob", "FULL AD - onAdClicked"); }
    public void a() {
        loader.interstitialAd.a(new c.d.b.b.a.d_2.a_2().a());
        Log.d("GoogleAdmob", "FULL AD - onAdClosed");
    }
    public void a(int i) { Log.d("GoogleAdmob", "FULL AD - onAdFailedToLoad"); }
    public void c() { Log.d("GoogleAdmob", "FULL AD - onAdClicked"); }
    public void d() { Log.d("GoogleAdmob", "FULL AD - onAdLoaded"); }
    public void e() { Log.d("GoogleAdmob", "FULL AD - onAdOpened"); }
}
