/*
 * Declares an empty final class that cannot be subclassed and has no members.
 */
package com.google.android.libraries.navigation.internal.session;

public final class NavigationMarker {
}
