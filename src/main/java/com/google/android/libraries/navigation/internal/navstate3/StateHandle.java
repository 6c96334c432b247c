/*
 * Declares StateHandle, an interface with no methods of its own.
 */
package com.google.android.libraries.navigation.internal.navstate3;

public interface StateHandle {
}
