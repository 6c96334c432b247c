/*
 * Describes a navigation session as a mode plus a started flag. create builds the package-private
 * NavigationSessionStateEvent, so callers outside the package get an instance without naming that
 * class.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.routes.NavigationMode;

public abstract class NavigationSessionState {
    public abstract boolean isStarted();

    public abstract NavigationMode mode();

    /**
     * A null mode throws NullPointerException from the event's constructor, and started is stored
     * as given.
     */
    public static NavigationSessionState create(NavigationMode mode, boolean started) {
        return new NavigationSessionStateEvent(mode, started);
    }
}
