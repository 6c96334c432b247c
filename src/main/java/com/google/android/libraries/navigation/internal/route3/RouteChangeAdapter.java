/*
 * Route-changed listener created for a NavigationServiceClient; its callback performs no action.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.Navigator;

final class RouteChangeAdapter implements Navigator.RouteChangedListener {
    private final NavigationServiceClient owner;

    RouteChangeAdapter(NavigationServiceClient navserv) {
        this.owner = navserv;
    }

    @Override
    public final void onRouteChanged() {
    }
}
