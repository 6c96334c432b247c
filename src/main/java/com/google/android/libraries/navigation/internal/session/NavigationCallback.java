/*
 * Declares an interface with no methods, so any class can implement it.
 */
package com.google.android.libraries.navigation.internal.session;

public interface NavigationCallback {
}
