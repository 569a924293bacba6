// Stand-in for the open-source licences screen: res/raw/licenses.txt in a scrollable text.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Scanner;

import com.velrinix.katalkanalysis.R;

/**
 * Shows one scrolling text, unlike the library's list of libraries that each open their own
 * licence.
 */
public class OssLicensesMenuActivity extends Activity {
    public static String v; // title

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (v != null) setTitle(v);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        Scanner licenses = new Scanner(getResources().openRawResource(R.raw.licenses), "UTF-8");
        text.setText(licenses.useDelimiter("\\A").next());
        licenses.close();
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
