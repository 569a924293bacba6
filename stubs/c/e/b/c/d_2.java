// Stand-in for the KakaoLink template request maker: the template id and its args as JSON.
package c.e.b.c;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class d_2 {
    private final String templateId;
    private final Map args;

    public d_2(c_2 service, Context context, String templateId, Map args) {
        this.templateId = templateId;
        this.args = args;
    }

    public c.e.c.e_2 get() throws JSONException {
        return new c.e.c.e_2(new JSONObject()
                .put("template_id", templateId)
                .put("template_args", new JSONObject(args).toString())
                .toString());
    }
}
