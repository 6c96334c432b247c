// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only what the app calls.
package com.github.mikephil.charting.components;

/** The chart's description text (drawn by no one here). */
public class Description extends ComponentBase { }
