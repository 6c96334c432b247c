/*
 * NavigationStateController subclass that also implements StateListener with an empty
 * onStateChanged, so route-state changes passed to it have no effect here beyond whatever the
 * superclass does.
 */
package com.google.android.libraries.navigation.internal.routepresenter;

import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.navstate.NavigationStateController;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.statechange.StateHost;
import com.google.android.libraries.navigation.internal.statechange.StateListener;

public final class DefaultMapListener extends NavigationStateController implements StateListener {
    /**
     * The StateHost and EventBus go unchanged to the superclass constructor; this class keeps no
     * state of its own.
     */
    public DefaultMapListener(StateHost stateHost, EventBus eventBus) {
        super(stateHost, eventBus);
    }

    /**
     * Both the previous and the new RouteState are ignored.
     */
    @Override
    public final void onStateChanged(RouteState previousState, RouteState newState) {
    }
}
