/*
 * Annotated two-value enum that tells a finished outcome apart from a cancelled one.
 */
package com.google.android.libraries.navigation.internal.hs;

@com.google.android.libraries.navigation.internal.mr.a
public enum b {
    FINISH,
    CANCEL
}
