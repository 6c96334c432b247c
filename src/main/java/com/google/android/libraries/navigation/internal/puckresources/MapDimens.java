/*
 * Exposes one dimension resource id from R, the desired blue dot width.
 */
package com.google.android.libraries.navigation.internal.puckresources;

import com.google.android.libraries.navigation.R;

public final class MapDimens {
    public static final int blueDotDesiredWidth = R.dimen.mylocation_blue_dot_desired_width_dp;
}
