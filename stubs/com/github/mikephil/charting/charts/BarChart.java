// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws the bars (stacked parts in the data set's colours), the x labels from the x axis'
 * formatter, the right axis' labels and grid, and the marker over a touched bar.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    /**
     * Only stored: no bar shadows are drawn here, while MPAndroidChart draws them behind each bar
     * when this is on.
     */
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars = false;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
    public void setFitBars(boolean enabled) { mFitBars = enabled; }

    private RectF content() {
        float density = getResources().getDisplayMetrics().density;
        return new RectF(16 * density, 16 * density, getWidth() - 48 * density,
                getHeight() - (24 + mExtraBottomOffset) * density);
    }

    private float xMin() { return mData.getXMin() - 0.5f; }
    private float xMax() { return mData.getXMax() + 0.5f; }

    /**
     * Unlike MPAndroidChart, no entry values are drawn and the left axis is never drawn. Bars and
     * grid follow the right axis only. X labels go under each bar whatever the x axis' position.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        mAxisLeft.calculate(0f, mData.getYMax());
        mAxisRight.calculate(0f, mData.getYMax());
        RectF area = content();
        float yRange = mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum();
        float xRange = xMax() - xMin();
        drawAxisLabels(canvas, area, yRange);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float center = area.left + (entry.getX() - xMin()) / xRange * area.width();
                float half = mData.getBarWidth() / 2f / xRange * area.width();
                float[] parts = entry.isStacked() ? entry.getYVals() : new float[] {entry.getY()};
                float base = 0f;
                for (int p = 0; p < parts.length; p++) {
                    mBarPaint.setColor(set.getColor(p));
                    float top = area.bottom - (base + parts[p] - mAxisRight.getAxisMinimum()) / yRange * area.height();
                    float bottom = area.bottom - (base - mAxisRight.getAxisMinimum()) / yRange * area.height();
                    canvas.drawRect(center - half, top, center + half, bottom, mBarPaint);
                    base += parts[p];
                }
                mLabelPaint.setColor(mXAxis.getTextColor());
                mLabelPaint.setTextAlign(Paint.Align.CENTER);
                mLabelPaint.setTextSize(mXAxis.getTextSize() * getResources().getDisplayMetrics().density);
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(entry.getX()), center,
                        area.bottom + mLabelPaint.getTextSize() + 4, mLabelPaint);
            }
        }
        if (mHighlightedEntry != null && mMarker != null) {
            float x = area.left + (mHighlightedEntry.getX() - xMin()) / xRange * area.width();
            float y = area.bottom - (mHighlightedEntry.getY() - mAxisRight.getAxisMinimum()) / yRange * area.height();
            mMarker.draw(canvas, x, y);
        }
    }

    private void drawAxisLabels(Canvas canvas, RectF area, float yRange) {
        AxisBase axis = mAxisRight;
        int count = Math.max(axis.getLabelCount(), 2);
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        mLabelPaint.setTextSize(axis.getTextSize() * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            float value = axis.getAxisMinimum() + yRange * i / (count - 1);
            float y = area.bottom - (value - axis.getAxisMinimum()) / yRange * area.height();
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(area.left, y, area.right, y, mGridPaint);
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value), area.right + 4, y, mLabelPaint);
            }
        }
    }

    @Override
    public void highlightTouch(float x, float y) {
        if (mData == null || mData.getDataSetCount() == 0 || getWidth() == 0) return;
        RectF area = content();
        float xValue = xMin() + (x - area.left) / area.width() * (xMax() - xMin());
        // Only the first data set is searched, so a bar of a later set is never highlighted;
        // MPAndroidChart checks every set.
        BarEntry entry = mData.getDataSetByIndex(0).getEntryForXValue(xValue, y);
        highlightValue(entry == null ? null : new Highlight(entry.getX(), entry.getY(), 0), entry);
    }
}
