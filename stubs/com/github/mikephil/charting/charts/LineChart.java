package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import c.c.a.a.e.k;

// Stand-in for the chart library's line chart.
public class LineChart extends Chart<k> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
