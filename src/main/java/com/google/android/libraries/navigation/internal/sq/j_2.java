/*
 * Declares an interface with no methods, which i_2 accepts through its a(j_2 callback) overload.
 */
package com.google.android.libraries.navigation.internal.sq;

public interface j_2 {
}
