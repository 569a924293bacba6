// Stand-in for the KakaoLink service: its API client and its JSON response converter.
package c.e.b.c;

import org.json.JSONException;
import org.json.JSONObject;

import c.e.c.g;

public class c_2 {
    public static final c_2 d = new c_2();
    public static final c.e.c.k.e_2<JSONObject> e = new c.e.c.k.e_2<JSONObject>() {
        @Override public JSONObject a(String body) throws JSONException { return new JSONObject(body); }
    };

    public final g b = new c.e.c.c_2();
}
