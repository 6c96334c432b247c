/*
 * Defines three integer flag constants, 1 to 3, and gathers them into a private array built once
 * when the class loads.
 */
package com.google.android.libraries.navigation.internal.fb;

public final class PassFlags {
    public static final int FIRST_FLAG = 1;
    public static final int SECOND_FLAG = 2;
    public static final int THIRD_FLAG = 3;
    private static final int[] ALL_FLAGS = buildAllFlags();

    private static int[] buildAllFlags() {
        return new int[]{FIRST_FLAG, SECOND_FLAG, THIRD_FLAG};
    }
}
