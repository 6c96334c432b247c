// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only what the app calls.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;

/** A tap highlights the bar under it; a move past the trigger distance is a drag (no highlight). */
public class BarLineChartTouchListener extends ChartTouchListener {
    private final Matrix mMatrix;
    private final float mDragTriggerDist;
    private float mStartX;
    private float mStartY;

    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart);
        mMatrix = touchMatrix;
        mDragTriggerDist = dragTriggerDistance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = event.getX();
                mStartY = event.getY();
                mTouchMode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - mStartX, event.getY() - mStartY) > mDragTriggerDist) mTouchMode = DRAG;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (mTouchMode == NONE) mChart.highlightTouch(e.getX(), e.getY());
        return true;
    }
}
