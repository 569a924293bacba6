/*
 * Draws its text one character at a time with a fade-in. An endlessly repeating animator sweeps
 * progress from 0 to 100 and redraws on each update. onDraw paints every character whose slot
 * progress has fully passed at full opacity, and the current character with alpha proportional to
 * how far progress is into its slot. Drawing happens only while suspended is false and reads text,
 * textLength, textX, textY and charStep. The view is made disabled and unfocusable so it only
 * displays.
 */
package com.velrinix.katalkanalysis.loadingbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatEditText;

public class GraduallyTextView extends AppCompatEditText {

    public ValueAnimator animator;
    public Paint paint;
    public CharSequence text;
    public int textLength;
    public float textX;
    public int textY = 0;

    /**
     * Share of the 0 to 100 progress range given to each character.
     */
    public float charStep;
    /**
     * While true, onDraw adds nothing beyond what the base EditText draws.
     */
    public boolean suspended = true;
    public boolean animating;
    public int duration = 2000;
    public float progress;


    public GraduallyTextView(Context context) {
        super(context);
        textY=0;
        initialize();

    }

    public GraduallyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public GraduallyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }


    public void initialize() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        this.setBackground(null);
        this.setCursorVisible(false);
        this.setFocusable(false);
        this.setEnabled(false);
        this.setFocusableInTouchMode(false);
        // Progress runs from 0 to 100 over duration milliseconds.
        animator = ValueAnimator.ofFloat(0f, 100f).setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // With infinite RESTART repeats, progress jumps back to 0 after reaching 100, so the text
        // redraws from its first character.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }

        });
    }




    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(!suspended) {
            paint.setAlpha(255);
            // For example, with charStep 20 and progress 47, 47 / 20 = 2.35 truncates to 2, so
            // characters 0 and 1 are drawn at full opacity.
            if ((progress / charStep) >= 1) {
                canvas.drawText(String.valueOf(text), 0, (int) (progress / charStep), textX, textY, paint);
            }

            // Continuing the example, 47 % 20 = 7 and 7 / 20 * 255 = 89.25, so character 2 is
            // drawn at alpha 89.
            paint.setAlpha((int) (progress % charStep / charStep * 255));
            int curr = (int) (progress / charStep);
            if (curr < textLength) {
                String ch = String.valueOf(text.charAt(curr));
                // Places the fading character after the width of the characters before it, as
                // measured by the view's own text paint rather than paint.
                float left = textX + getPaint().measureText(text.subSequence(0, curr).toString());
                canvas.drawText(ch, 0, 1, left, textY, paint);
            }
        }


    }




    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Pausing and resuming are skipped unless animating is true, so visibility changes alone
        // never start the animator.
        if (!animating)
            return;
        if (visibility == View.VISIBLE)
            animator.resume();
        else
            animator.pause();
    }

    /**
     * The animator copied the old duration when it was created, so setting only the field would
     * not change the running animation.
     */
    public void setDuration(int duration) {
        this.duration = duration;
        animator.setDuration(duration);
    }

}
