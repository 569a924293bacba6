// Stand-in for the Google Mobile Ads banner view: loading, pausing, resuming and destroying show nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.d.b.b.a.d_2;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void a(d_2 request) { } // load

    public void b() { } // pause

    public void c() { } // resume

    public void a() { } // destroy
}
