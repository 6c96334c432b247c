/*
 * Exposes a starting state with one arNavigation flag, and create wraps the flag in the
 * package-private NavigationStartingEvent.
 */
package com.google.android.libraries.navigation.internal.session;

public abstract class NavigationStartingState {
    public abstract boolean isArNavigation();

    public static NavigationStartingState create(boolean arNavigation) {
        return new NavigationStartingEvent(arNavigation);
    }
}
