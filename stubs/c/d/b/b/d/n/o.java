// Stand-in for the Google Play services precondition and logging helpers.
package c.d.b.b.d.n;

import android.util.Log;

public class o {
    public static <T> T a(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    public static void c(String message, Throwable throwable) { Log.e("Ads", message, throwable); }

    public static void d(String message, Throwable throwable) { Log.w("Ads", message, throwable); }
}
