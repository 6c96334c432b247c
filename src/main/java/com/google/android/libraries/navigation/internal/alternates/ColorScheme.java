/*
 * Holds a fixed table of eight text styles, each a background color, foreground color, emphasis
 * value and text size, split into selected and alternate entries for day and night, at main size
 * 16 or subtext size 14.
 */
package com.google.android.libraries.navigation.internal.alternates;

enum ColorScheme {
    /**
     * Only SELECTED_DAY and SELECTED_NIGHT set emphasis to 1; every other entry uses 0.
     */
    SELECTED_DAY(
            /* backgroundColor= */ -15112238,
            /* foregroundColor= */ 0xffffffff,
            /* emphasis= */ 1,
            /* textSize= */ 16),
    SELECTED_NIGHT(
            /* backgroundColor= */ -15043608,
            /* foregroundColor= */ 0xffffffff,
            /* emphasis= */ 1,
            /* textSize= */ 16),
    ALTERNATE_DAY(
            /* backgroundColor= */ 0xffffffff,
            /* foregroundColor= */ -12828605,
            /* emphasis= */ 0,
            /* textSize= */ 16),
    ALTERNATE_NIGHT(
            /* backgroundColor= */ -14072990,
            /* foregroundColor= */ -1512723,
            /* emphasis= */ 0,
            /* textSize= */ 16),

    /**
     * Each subtext entry copies the colors of its matching main entry and differs only in text
     * size 14 and, for the selected pair, emphasis 0.
     */
    SELECTED_SUBTEXT_DAY(
            /* backgroundColor= */ -15112238,
            /* foregroundColor= */ 0xffffffff,
            /* emphasis= */ 0,
            /* textSize= */ 14),

    SELECTED_SUBTEXT_NIGHT(
            /* backgroundColor= */ -15043608,
            /* foregroundColor= */ 0xffffffff,
            /* emphasis= */ 0,
            /* textSize= */ 14),
    ALTERNATE_DAY_SUBTEXT(
            /* backgroundColor= */ 0xffffffff,
            /* foregroundColor= */ -12828605,
            /* emphasis= */ 0,
            /* textSize= */ 14),
    ALTERNATE_NIGHT_SUBTEXT(
            /* backgroundColor= */ -14072990,
            /* foregroundColor= */ -1512723,
            /* emphasis= */ 0,
            /* textSize= */ 14);

    /**
     * Fields are public and final and are read directly, since the enum has no accessors.
     */
    public final int backgroundColor;
    public final int foregroundColor;
    public final int emphasis;
    public final int textSize;

    ColorScheme(int backgroundColor, int foregroundColor, int emphasis, int textSize) {
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
        this.emphasis = emphasis;
        this.textSize = textSize;
    }
}
