package com.velrinix.katalkanalysis.result;

import android.app.Activity;

/**
 * Back on the result screen closes it, as the screen's own back button does.
 */
public class BackPressHandler {
    public static void handleBackPressed(Activity activity) {
        activity.finish();
    }
}
