/*
 * Integer kind constants 1 to 3; the private KINDS array lists them in that order.
 */
package com.google.android.libraries.navigation.internal.labels;

final class LabelKind {
    public static final int KIND_FIRST = 1;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 3;
    private static final int[] KINDS = buildKinds();

    private static int[] buildKinds() {
        return new int[]{KIND_FIRST, KIND_SECOND, KIND_THIRD};
    }
}
