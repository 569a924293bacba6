// Stand-in for the KakaoLink response handler: starts KakaoTalk with the template, else the web
// fallback, then tells the callback (on the main thread, where the task delivers the response).
package c.e.b.c;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import c.e.c.d_2;

public class b_2 extends c.e.c.h.a_2<JSONObject> {
    private final c.e.c.h.a_2<a_2> callback;
    private final Context context;
    private final e_2 web;

    /** unused: the code passes null. */
    public b_2(c_2 service, c.e.c.h.a_2<a_2> callback, Context context, Object unused, e_2 web) {
        this.callback = callback;
        this.context = context;
        this.web = web;
    }

    @Override public void a(JSONObject response) {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("kakaolink://send?template_id=" + response.getString("template_id")
                    + "&template_args=" + Uri.encode(response.getString("template_args"))));
            intent.setPackage("com.kakao.talk");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                intent = web.a();
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            callback.a(new d_2(e));
            return;
        }
        callback.a(new a_2(intent));
    }

    @Override public void a(d_2 error) { callback.a(error); }
}
