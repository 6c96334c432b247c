/*
 * Holds a list of color stops plus two values derived from a minimum and a maximum vector: a blend
 * point equal to half the maximum plus the minimum, and the largest of the maximum's first three
 * components.
 */
package com.google.android.libraries.navigation.internal.gradient;

import com.google.android.libraries.navigation.internal.matrix.Vector3;
import java.util.ArrayList;

public final class ColorRamp {
    private final Vector3 blend;
    private final float maxChannel;
    public final ArrayList<Rgb> stops;
    private int flags;

    static {
        new ColorRamp(new ArrayList<>(), new Vector3(), new Vector3());
    }

    private ColorRamp(ArrayList<Rgb> stops, Vector3 minimum, Vector3 maximum) {
        this.flags = 0;
        // Copies the given stops into a new list, so later changes to the caller's list don't
        // reach this one.
        this.stops = new ArrayList<>();
        this.stops.addAll(stops);
        this.blend = new Vector3(maximum);
        this.blend.scale(0.5f);
        this.blend.add(minimum);
        float r = maximum.values[0];
        float g = maximum.values[1];
        float b = maximum.values[2];
        // Picks the largest of three: with r=0.2, g=0.7, b=0.5, r > g is false, so max(g, b) gives
        // 0.7.
        this.maxChannel = r > g ? Math.max(r, b) : Math.max(g, b);
    }

    public final boolean isFlagSet() {
        return (this.flags & 1) != 0;
    }
}
