/*
 * Click handler that first dismisses the given alert dialog and then finishes the given activity,
 * so one button closes both the dialog and the screen.
 */
package app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.velrinix.katalkanalysis.main.MainActivity;

public class DialogFinishClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public DialogFinishClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
