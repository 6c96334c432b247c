// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only what the app calls.
package com.github.mikephil.charting.data;

/** A bar; with several values it is a stack, and its y is their sum. */
public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y, null);
        yVals = null;
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        yVals = vals;
    }

    public float[] getYVals() { return yVals; }

    public boolean isStacked() { return yVals != null; }

    private static float sum(float[] vals) {
        float total = 0f;
        for (float v : vals) total += v;
        return total;
    }
}
