/*
 * Pushes navigation start and stop notices as RouteParcel messages to a bound service through a
 * Messenger. A ServiceBindingListener sets the messenger and bound flag on connection and calls
 * unbind on disconnection. unbind also detaches the rerouting, route-changed and route listeners.
 * The rerouting listener sends the same start notice as notifyNavigationStarted.
 */
package com.google.android.libraries.navigation.internal.route3;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.RouteParcel;
import com.google.android.libraries.navigation.RouteParcelBuilder;
import com.google.android.libraries.navigation.internal.logging.ModuleLogger;
import com.google.android.libraries.navigation.internal.routeupdates.RouteListener;
import com.google.android.libraries.navigation.internal.routecompute.RoutingSession;

public class NavigationServiceClient {
    private static final ModuleLogger logger = ModuleLogger.forName("com/google/android/libraries/navigation/internal/xd/l");
    /**
     * Kept as a field so the same listener instance can be passed to removeReroutingListener in
     * unbind.
     */
    private final Navigator.ReroutingListener reroutingListener = this::notifyNavigationStarted;
    private final Navigator.RouteChangedListener routeChangedListener = new RouteChangeAdapter(this);
    public boolean bound;
    private final RoutingSession routeCallbacks;
    private final Navigator navigator;
    public Messenger messenger = null;

    public NavigationServiceClient(Navigator navigator, Context context,
        RoutingSession routingSession, ManeuverIconMaps maneuverIconMaps) {
        this.navigator = navigator;
        this.routeCallbacks = routingSession;
        this.bound = false;
        new ServiceBindingListener(this);
    }

    final void unbind() {
        this.messenger = null;
        this.bound = false;
        this.routeCallbacks.setRouteListener((RouteListener) null);
        this.navigator.removeReroutingListener(this.reroutingListener);
        this.navigator.removeRouteChangedListener(this.routeChangedListener);
    }

    final void notifyNavigationStarted() {
        RouteParcelBuilder builder = RouteParcel.newBuilder();
        // The type code 2 distinguishes this parcel from the stop notice, which uses 3.
        builder.type = 2;
        sendState(builder.build());
    }

    final void notifyNavigationStopped() {
        RouteParcelBuilder builder = RouteParcel.newBuilder();
        builder.type = 3;
        sendState(builder.build());
    }

    private void sendState(RouteParcel routeParcel) {
        // A message goes out only while a messenger exists and bound is true; otherwise the parcel
        // is dropped.
        if (this.messenger != null && this.bound) {
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            // The parcel travels in the message data under the key nav_info.
            bundle.putParcelable("nav_info", routeParcel);
            message.setData(bundle);
            try {
                this.messenger.send(message);
            } catch (RemoteException e) {
            }
        }
    }
}
