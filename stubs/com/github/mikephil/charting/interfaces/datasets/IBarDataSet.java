// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only what the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** A data set of bars. */
public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** The entry whose x is nearest to xValue (null when the set is empty). */
    BarEntry getEntryForXValue(float xValue, float closestToY);

    int getColor(int index);

    boolean isDrawValuesEnabled();
}
