// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only what the app calls.
package com.github.mikephil.charting.components;

/** The chart's legend (drawn by no one here). */
public class Legend extends ComponentBase { }
