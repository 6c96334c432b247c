/*
 * Wraps one LatLng2 value in the final field config, assigned directly from the constructor
 * argument.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.route.LatLng2;

public class NavigationConfigHolder {
    public final LatLng2 config;

    public NavigationConfigHolder(LatLng2 config) {
        this.config = config;
    }
}
