// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart view: its data, x axis, marker and the text shown while it has no data. Subclasses draw
 * the data; init() runs from the constructors.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected XAxis mXAxis;
    protected Description mDescription;
    protected Legend mLegend;
    protected IMarker mMarker;
    protected Highlight mHighlight;
    protected Entry mHighlightedEntry;
    protected ViewPortHandler mViewPortHandler;
    protected String mNoDataText = "No chart data available.";
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mExtraBottomOffset = 0f;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mXAxis = new XAxis();
        mDescription = new Description();
        mLegend = new Legend();
        mViewPortHandler = new ViewPortHandler();
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        mHighlightedEntry = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() { return mData; }

    /** Takes in changed data: the old highlight no longer holds. */
    public void notifyDataSetChanged() {
        mHighlight = null;
        mHighlightedEntry = null;
    }

    public XAxis getXAxis() { return mXAxis; }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public void setMarker(IMarker marker) { mMarker = marker; }
    public IMarker getMarker() { return mMarker; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public String getNoDataText() { return mNoDataText; }
    public void setNoDataTextColor(int color) { mInfoPaint.setColor(color); }
    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = offset; }
    public Highlight getHighlighted() { return mHighlight; }

    /** Highlights the entry (null clears the highlight) and refreshes the marker for it. */
    public void highlightValue(Highlight highlight, Entry entry) {
        mHighlight = highlight;
        mHighlightedEntry = entry;
        if (mMarker != null && entry != null) {
            mMarker.refreshContent(entry, highlight);
        }
        invalidate();
    }

    /**
     * Only the no-data text is drawn here; the description and legend are never drawn, unlike in
     * MPAndroidChart.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
    }
}
