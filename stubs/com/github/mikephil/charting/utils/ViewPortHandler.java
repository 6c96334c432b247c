// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only what the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

/** The chart's touch matrix (zoom and drag, which the app switches off). */
public class ViewPortHandler {
    private final Matrix mMatrixTouch = new Matrix();

    public Matrix getMatrixTouch() { return mMatrixTouch; }
}
