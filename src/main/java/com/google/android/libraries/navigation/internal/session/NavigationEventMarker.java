/*
 * Declares an empty class with only the implicit default constructor.
 */
package com.google.android.libraries.navigation.internal.session;

public class NavigationEventMarker {
}
