/*
 * Copies the night-mode callout background color id from the library's R class into a constant.
 */
package com.google.android.libraries.navigation.internal.mapresources;

import com.google.android.libraries.navigation.R;

/** Resource IDs for colors. */
public final class ColorIds {

  public static final int CALLOUT_NIGHTMODE_BACKGROUND = R.color.callout_nightmode_background;
}
