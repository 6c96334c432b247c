/*
 * Holds the color sets for turn arrows, chosen by two flags, tall versus normal and standard
 * versus alternate, plus a parallel dimmed group. The public constructor supplies only the four
 * undimmed sets and forwards null for the dimmed ones, while size is carried alongside unchanged.
 */
package com.google.android.libraries.navigation.internal.turnarrows;

public final class ArrowPalette {
    private final ArrowColorSet normalSet;
    private final ArrowColorSet tallSet;
    private final ArrowColorSet altSet;
    private final ArrowColorSet altTallSet;
    private final ArrowColorSet dimSet;
    private final ArrowColorSet dimTallSet;
    private final ArrowColorSet dimAltSet;
    private final ArrowColorSet dimAltTallSet;
    public final int size;

    public ArrowPalette(ArrowColorSet normalSet, ArrowColorSet tallSet, ArrowColorSet altSet, ArrowColorSet altTallSet, int size) {
        this(normalSet, tallSet, altSet, altTallSet, null, null, null, null, size);
    }

    /**
     * Worked lookup: tall=true with standard=false gives altTallSet, and tall=false with
     * standard=true gives normalSet.
     */
    public final ArrowColorSet selectColors(boolean tall, boolean standard) {
        return tall ? standard ? this.tallSet : this.altTallSet : standard ? this.normalSet : this.altSet;
    }

    /**
     * Uses the same flag order as selectColors but reads the dimmed fields instead.
     */
    public final ArrowColorSet selectAltColors(boolean tall, boolean standard) {
        return tall ? standard ? this.dimTallSet : this.dimAltTallSet : standard ? this.dimSet : this.dimAltSet;
    }

    private ArrowPalette(ArrowColorSet normalSet, ArrowColorSet tallSet, ArrowColorSet altSet, ArrowColorSet altTallSet, ArrowColorSet dimSet, ArrowColorSet dimTallSet, ArrowColorSet dimAltSet, ArrowColorSet dimAltTallSet, int size) {
        this.normalSet = normalSet;
        this.tallSet = tallSet;
        this.altSet = altSet;
        this.altTallSet = altTallSet;
        // The dimmed sets are always left empty.
        this.dimSet = null;
        this.dimTallSet = null;
        this.dimAltSet = null;
        this.dimAltTallSet = null;
        this.size = size;
    }
}
