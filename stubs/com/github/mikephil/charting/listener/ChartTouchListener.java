// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only what the app calls.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;

/** Turns touches on a chart into highlights; mTouchMode tracks a drag or zoom in progress. */
public abstract class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public static final int NONE = 0;
    public static final int DRAG = 1;

    protected int mTouchMode = NONE;
    protected final BarLineChartBase<?> mChart;
    protected final GestureDetector mGestureDetector;

    public ChartTouchListener(BarLineChartBase<?> chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }
}
