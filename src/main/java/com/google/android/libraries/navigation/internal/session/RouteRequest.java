/*
 * Pairs a NavigationEvent with a reversed flag. The one-argument constructor sets reversed to
 * false, and both constructors pass the event through ak.a before storing it.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.navigationevent.NavigationEvent;
import com.google.android.libraries.navigation.internal.zt.ak;

public class RouteRequest {
    public final NavigationEvent source;
    public final boolean reversed;

    public RouteRequest(NavigationEvent request) {
        this(request, false);
    }

    public RouteRequest(NavigationEvent request, boolean reversed) {
        this.source = ak.a(request);
        this.reversed = reversed;
    }
}
