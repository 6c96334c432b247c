/*
 * Copies color resource ids from the library's generated R class into public int fields: an
 * incognito and a regular pair for accuracy fill and line, plus four palette colors.
 */
package com.google.android.libraries.navigation.internal.puckresources;

import com.google.android.libraries.navigation.R;

public final class MapColors {
    public static final int incognitoAccuracyFill = R.color.incognito_location_accuracy_fill;
    public static final int incognitoAccuracyLine = R.color.incognito_location_accuracy_line;
    public static final int accuracyFill = R.color.new_location_accuracy_fill;
    public static final int accuracyLine = R.color.new_location_accuracy_line;
    public static final int googBlue800 = R.color.quantum_googblue800;
    public static final int grey600 = R.color.quantum_grey600;
    public static final int grey700 = R.color.quantum_grey700;
    public static final int greyWhite1000 = R.color.quantum_greywhite1000;
}
