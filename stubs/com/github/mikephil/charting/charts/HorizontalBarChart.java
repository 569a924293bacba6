package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

// Stand-in for the chart library's horizontal bar chart.
public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
