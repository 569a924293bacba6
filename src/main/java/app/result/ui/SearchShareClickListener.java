/*
 * Shares the five highest per-sender counts of a search result, or shows a toast when the result
 * map is empty.
 */
package app.result.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.velrinix.katalkanalysis.R;
import com.velrinix.katalkanalysis.result.ResultActivity;

import app.ads.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchShareClickListener implements View.OnClickListener {
    public final ResultActivity activity;
    public final String query;
    public final HashMap resultMap;

    @Override
    public void onClick(View v) {
        if(resultMap.size()>0) {
            // Sorted descending, so the loop keeps the first five entries; with fewer entries, all
            // of them are shared.
            Map<String, Integer> sortCounts = Utils.sortByValue(resultMap, 1);
            int top=0;
            final ArrayList<Map> list = new ArrayList<>();
            for(String countData: sortCounts.keySet()) {
                Map data = new HashMap();
                data.put("title", countData);
                // Each count is followed by the ghl string resource as the desc field.
                data.put("desc", sortCounts.get(countData)+activity.getString(R.string.ghl));
                list.add(data);
                top++;
                if(top==5)
                    break;
            }
            // The header is the activity title, the quoted query and a usage-count label; RK is
            // passed as the string "true".
            Utils.shareUsage(activity.getApplicationContext(), activity.title + " \"" + query + "\" " + activity.getString(R.string.result_share_use_count), list, "true");
        }
        else {
            Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.result_no_share_data), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 300);
            toast.show();
        }
    }

    public SearchShareClickListener(ResultActivity activity, HashMap map, String text) {
        this.activity = activity;
        resultMap = map;
        query = text;
    }
}
