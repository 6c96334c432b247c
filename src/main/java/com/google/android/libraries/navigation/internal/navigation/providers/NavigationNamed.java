/*
 * Deprecated interface for objects that report a name through getName.
 */
package com.google.android.libraries.navigation.internal.navigation.providers;

@Deprecated
public interface NavigationNamed {
    String getName();
}
