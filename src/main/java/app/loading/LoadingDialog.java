/*
 * Shows a modal loading dialog with a circular progress view and a gradually revealed text label.
 * onCreateDialog builds it from a layout and style and takes the starting progress from the
 * fragment tag, and setProgress2 changes the progress later. onPause stops the text animation and
 * marks it suspended, and onResume restarts it from the label's current text when that flag is
 * set. onDismiss drops the dialog so the next show rebuilds it.
 */
package app.loading;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.velrinix.katalkanalysis.R;
import com.velrinix.katalkanalysis.loadingbar.GraduallyTextView;
import com.white.progressview.CircleProgressView;

public class LoadingDialog extends DialogFragment {
    /**
     * Label text applied at creation; null or empty keeps the layout's own text, and it must be
     * set before the dialog is shown.
     */
    public String message;
    /**
     * Only used for cancel-on-outside-touch and only read while the dialog is built, so later
     * changes take effect on the next show.
     */
    public boolean cancelable;
    public Dialog dialog;
    public RelativeLayout background;
    public CircleProgressView progressView;
    public GraduallyTextView loadingText;
    public Animation rotateAnimation;

    public LoadingDialog() {
        cancelable = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View decorView;
        Log.d("LoadingView", "onCreateDialog " + dialog);
        // Builds only when no dialog is held, so repeated creation calls during one showing return
        // the same instance.
        if (this.dialog == null) {
            this.dialog = new Dialog(getActivity(), R.style.cart_dialog);
            this.dialog.setContentView(R.layout.loadingbar);
            this.dialog.setCanceledOnTouchOutside(cancelable);
            this.dialog.getWindow().setGravity(Gravity.CENTER);
            // Goes from 360 to 0 degrees around the view's own center, so it turns
            // counterclockwise; with the next lines one turn takes 2000 ms at constant speed and
            // repeats forever.
            this.rotateAnimation = new RotateAnimation(360.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            this.rotateAnimation.setRepeatCount(Animation.INFINITE);
            this.rotateAnimation.setDuration(2000);
            this.rotateAnimation.setInterpolator(new LinearInterpolator());
            decorView = this.dialog.getWindow().getDecorView();
            background = decorView.findViewById(R.id.background);
            Log.d("LoadingView", getTag());
            progressView = decorView.findViewById(R.id.loadingview_circle);
            // The fragment tag must be a decimal integer, such as "40" passed to show(); any other
            // tag makes parseInt throw NumberFormatException.
            progressView.setProgress(Integer.parseInt(getTag()));
            loadingText = decorView.findViewById(R.id.loadingview_text);
            if (!TextUtils.isEmpty(message)) {
                loadingText.setText(message);
            }

            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        return dialog;
    }

    @Override
    public void onPause() {
        Log.d("LoadingView", "onPause ");
        super.onPause();
        this.rotateAnimation.reset();
        // Stop the gradual text animation and restore the original text
        GraduallyTextView text = this.loadingText;
        text.animating = false;
        text.animator.end();
        text.animator.cancel();
        // This is the flag onResume checks before restarting the animation.
        text.suspended = true;
        text.setText(text.text);
    }

    @Override
    public void onResume() {
        super.onResume();
        GraduallyTextView text = this.loadingText;
        // Restart the gradual text animation if it was stopped
        if (text.suspended) {
            text.textLength = text.getText().length();
            // An empty label is left static and stays suspended, which also keeps charStep from
            // dividing by a zero length.
            if (!TextUtils.isEmpty(text.getText().toString())) {
                text.animating = true;
                text.suspended = false;
                text.text = text.getText();
                text.textX = text.getTextScaleX() * 10.0F;
                text.textY = 88;
                text.paint.setColor(text.getCurrentTextColor());
                text.paint.setTextSize(text.getTextSize());
                // Pins the minimum width to the current width so clearing the text just below does
                // not shrink the view.
                text.setMinWidth(text.getWidth());
                text.setText("");
                text.setHint("");
                text.animator.start();
                // Percentage share per character: a 7-character text gives 100 / 7 ≈ 14.29.
                text.charStep = 100.0F / text.textLength;
            }
        }
    }

    public void setProgress2(int progress) {
        // progressView is only assigned in onCreateDialog, so calls made before the dialog is
        // built are ignored.
        if (this.progressView != null) {
            this.progressView.setProgress(progress);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared so the next onCreateDialog builds a new dialog.
        this.dialog = null;
        System.gc();
    }
}
