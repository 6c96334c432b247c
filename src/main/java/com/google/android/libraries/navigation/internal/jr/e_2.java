/*
 * Declares a single int-returning method, so a lambda can implement it.
 */
package com.google.android.libraries.navigation.internal.jr;

public interface e_2 {
    int a();
}
