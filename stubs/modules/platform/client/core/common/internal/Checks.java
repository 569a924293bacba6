// Stand-in for the Play services precondition checks and error log.
package modules.platform.client.core.common.internal;

import android.text.TextUtils;
import android.util.Log;

public class Checks {
    public static void logError(String message, Throwable throwable) { Log.e("Checks", message, throwable); }

    public static void checkNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException(message);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
