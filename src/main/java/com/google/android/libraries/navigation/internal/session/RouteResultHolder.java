/*
 * Wraps one NavigationEvent in the final field request, set by the constructor, and the class
 * carries the ScopeMarker annotation.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;
import com.google.android.libraries.navigation.internal.navigationevent.NavigationEvent;

@ScopeMarker
public class RouteResultHolder {
    public final NavigationEvent request;

    public RouteResultHolder(NavigationEvent request) {
        this.request = request;
    }
}
