package app.main;

import android.view.View;

import b.b.k.d_2;

import com.velrinix.katalkanalysis.main.MainActivity;

public class DialogFinishClickListener implements View.OnClickListener {
    // Fields
    public final MainActivity activity;
    public final d_2 dialog;

    // Constructors
    public DialogFinishClickListener(MainActivity activity, d_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // Override
    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish, so it closes while its activity is still alive.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
