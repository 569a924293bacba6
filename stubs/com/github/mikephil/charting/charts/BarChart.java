package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import c.c.a.a.e.a_2;

// Stand-in for the chart library's bar chart.
public class BarChart extends Chart<a_2> {
    /**
     * These flags are only stored; nothing here draws bars, so they change no output.
     */
    public boolean drawBarShadow;
    public boolean drawValueAboveBar;
    public boolean fitBars;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }
}
