// Stand-in for the native ad template view: a frame whose text shows the ad's headline.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.d.b.a.a.a_2;
import c.d.b.b.a.r.j;

public class TemplateView extends FrameLayout {
    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    public void setStyles(a_2 styles) { }

    public void setNativeAd(j nativeAd) { headline.setText(nativeAd.e()); }
}
