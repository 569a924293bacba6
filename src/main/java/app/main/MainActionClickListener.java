/*
 * Click handler that forwards every click to the activity's openPlayStore, whichever view was
 * clicked.
 */
package app.main;

import android.view.View;

import com.velrinix.katalkanalysis.main.MainActivity;

public class MainActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openPlayStore();
    }
}
