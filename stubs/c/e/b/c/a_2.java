// Stand-in for the KakaoLink sharing result: the intent that was started.
package c.e.b.c;

import android.content.Intent;

public class a_2 {
    public final Intent a;

    public a_2(Intent intent) { this.a = intent; }
}
