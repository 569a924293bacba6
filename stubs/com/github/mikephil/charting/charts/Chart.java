package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.c.a.a.d.Component;
import c.c.a.a.d.a_2;
import c.c.a.a.d.h;
import c.c.a.a.i.d_2;

/**
 * Stand-in for the chart library's base chart: a View that keeps its data, axes and settings and
 * draws nothing beyond what a View draws.
 */
public abstract class Chart<D> extends View {
    private D data;
    public final Component description = new Component();
    public final Component legend = new Component();
    public final h xAxis = new h();
    public final a_2 axisLeft = new a_2();
    public final a_2 axisRight = new a_2();
    public boolean touchEnabled = true;
    public boolean dragEnabled = true;
    public boolean scaleEnabled = true;
    public boolean pinchZoom;
    public boolean drawGridBackground;
    public d_2 valueSelectedListener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public D getData() {
        return data;
    }

    /**
     * Unlike the library, this only stores the data and prepares nothing; the view redraws only
     * when f invalidates it.
     */
    public void setData(D data) {
        this.data = data;
    }

    /** The data changed. */
    public void f() {
        invalidate();
    }

    public Component getDescription() {
        return description;
    }

    public Component getLegend() {
        return legend;
    }

    public h getXAxis() {
        return xAxis;
    }

    public a_2 getAxisLeft() {
        return axisLeft;
    }

    public a_2 getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * The listener is kept but never called, since this stub handles no touches.
     */
    public void setOnChartValueSelectedListener(d_2 listener) {
        valueSelectedListener = listener;
    }
}
