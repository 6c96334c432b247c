/*
 * Declares an empty interface with no methods to implement.
 */
package com.google.android.libraries.navigation.internal.hooks;

public interface NavigationHook {

}
