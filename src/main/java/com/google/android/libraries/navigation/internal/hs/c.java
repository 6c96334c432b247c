/*
 * Annotated type whose constructor takes a location environment and a float.
 */
package com.google.android.libraries.navigation.internal.hs;

@com.google.android.libraries.navigation.internal.mr.a
public final class c {
    public c(e_2 locationEnvironment, float f) {
    }
}
