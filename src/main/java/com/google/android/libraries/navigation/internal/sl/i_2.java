/*
 * Declares an empty final class implementing sk.r, with no members of its own.
 */
package com.google.android.libraries.navigation.internal.sl;

public final class i_2 implements com.google.android.libraries.navigation.internal.sk.r {
}
