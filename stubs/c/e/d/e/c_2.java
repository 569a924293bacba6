// Stand-in for the KakaoTalk SDK's package helper: the app's own PackageInfo.
package c.e.d.e;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class c_2 {
    public static PackageInfo a(Context context, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
