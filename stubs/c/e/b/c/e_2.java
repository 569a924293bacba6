// Stand-in for the KakaoLink web fallback: opens a share page with the template id and args.
package c.e.b.c;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

import org.json.JSONObject;

public class e_2 {
    private final Context context;
    private final String templateId;
    private final Map args;

    public e_2(c_2 service, Context context, String templateId, Map args) {
        this.context = context;
        this.templateId = templateId;
        this.args = args;
    }

    /** Starts the share page; ActivityNotFoundException when nothing can open it. */
    public Intent a() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.invalid/talk?template_id=" + templateId
                + "&template_args=" + Uri.encode(new JSONObject(args).toString())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new ActivityNotFoundException("No activity to open " + intent.getData());
        }
        context.startActivity(intent);
        return intent;
    }
}
