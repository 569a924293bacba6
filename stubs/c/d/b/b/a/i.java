// Stand-in for the Google Mobile Ads interstitial ad: a request loads it, showing only tells the listener.
package c.d.b.b.a;

import android.content.Context;

public class i {
    private String unit;
    private boolean loaded;
    private b_2 listener;

    public i(Context context) { }

    public void a(String unit) { this.unit = unit; }

    public void a(d_2 request) { loaded = true; }

    public void a(b_2 listener) { this.listener = listener; }

    public boolean a() { return loaded; }

    /** Shows the loaded ad: opened, then closed; it stays unloaded until the next request. */
    public void b() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) {
            listener.e();
            listener.a();
        }
    }
}
