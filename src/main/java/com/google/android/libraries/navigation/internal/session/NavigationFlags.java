/*
 * Bundles an enabled flag, a visible flag and a ScheduleType into one immutable value. The
 * constructor stores each argument unchanged, with no checks.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.transit.ScheduleType;

public class NavigationFlags {
    public final boolean isEnabled;
    public final boolean isVisible;
    public final ScheduleType options;

    public NavigationFlags(boolean isEnabled, boolean isVisible, ScheduleType options) {
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.options = options;
    }
}
