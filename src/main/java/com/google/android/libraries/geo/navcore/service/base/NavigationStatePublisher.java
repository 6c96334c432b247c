/*
 * Reports navigation session start and end to two sinks: a ConnectivityListener that receives
 * route progress events with the current location state, and a SessionRecorder whose
 * NAVIGATION_STATE and NAVIGATION_MODE dimensions are rewritten through builder callbacks. At
 * start the listener is stopped before reporting, and at end it is reset after all recorder
 * updates, so the listener calls bracket the session. The LocationSource is fetched from
 * builderProvider inside each callback, not at construction.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.clientinfo.ClientProtos;
import com.google.android.libraries.navigation.internal.routing2.NavigationEvent;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.devicestatus.ConnectivityListener;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions;
import com.google.android.libraries.navigation.internal.vb.Observer2;
import com.google.android.libraries.navigation.internal.vb.SessionEvent;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class NavigationStatePublisher implements Observer2 {
    private final com.google.android.libraries.navigation.internal.afr.a<LocationSource> builderProvider;
    private final ConnectivityListener logger;
    private final SessionRecorder eventLogger;

    public NavigationStatePublisher(ConnectivityListener logger,
            com.google.android.libraries.navigation.internal.afr.a<LocationSource> builderProvider,
            SessionRecorder eventLogger) {
        this.builderProvider = builderProvider;
        this.logger = ak.a(logger);
        this.eventLogger = eventLogger;
    }

    @Override
    public final void onSessionStarted(SessionEvent event) {
        ConnectivityListener connectivityListener = this.logger;
        connectivityListener.stop();
        connectivityListener.onRouteProgress(NavigationEvent.NAVIGATION_STARTED, builderProvider.a().getState().getValue());
        // Every builder callback in this class first checks c_3 and, when it is set, calls p() and
        // clears c_3 before casting b_4 and writing fields; new updates follow the same guard.
        this.eventLogger.update(MetricDefinitions.Dimension.NAVIGATION_STATE, builder -> {
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            ClientProtos.ClientState state = (ClientProtos.ClientState) builder.b_4;
            // Bit 0x1000 of bitField0 is set together with navigating=true here and cleared
            // together with navigating=false at session end.
            state.bitField0 |= 0x1000;
            state.navigating = true;
        });
        // The mode is chosen by enum ordinal, so it depends on the declaration order of
        // NavigationMode: ordinal 0 records FREE_NAV, ordinal 1 records GUIDED_NAV, and any other
        // ordinal returns without touching NAVIGATION_MODE, leaving its earlier value.
        int ordinal = event.state.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                this.eventLogger.update(MetricDefinitions.Dimension.NAVIGATION_MODE, builder -> {
                    ClientProtos.ClientState.Mode mode = ClientProtos.ClientState.Mode.GUIDED_NAV;
                    if (builder.c_3) {
                        builder.p();
                        builder.c_3 = false;
                    }
                    ClientProtos.ClientState state = (ClientProtos.ClientState) builder.b_4;
                    state.navigationMode = mode.number;
                    // Bit 0x4000 of bitField1 is set whenever navigationMode is written, including
                    // NOT_NAVIGATING at session end, so it is never cleared in this class.
                    state.bitField1 |= 0x4000;
                });
            }
            return;
        }
        this.eventLogger.update(MetricDefinitions.Dimension.NAVIGATION_MODE, builder -> {
            ClientProtos.ClientState.Mode mode = ClientProtos.ClientState.Mode.FREE_NAV;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            ClientProtos.ClientState state = (ClientProtos.ClientState) builder.b_4;
            state.navigationMode = mode.number;
            state.bitField1 |= 0x4000;
        });
    }

    @Override
    public final void onSessionEnded(boolean z) {
        ConnectivityListener connectivityListener = this.logger;
        connectivityListener.onRouteProgress(NavigationEvent.NAVIGATION_ENDED, builderProvider.a().getState().getValue());
        this.eventLogger.update(MetricDefinitions.Dimension.NAVIGATION_STATE, builder -> {
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            ClientProtos.ClientState state = (ClientProtos.ClientState) builder.b_4;
            state.bitField0 &= ~0x1000;
            state.navigating = false;
        });
        this.eventLogger.update(MetricDefinitions.Dimension.NAVIGATION_MODE, builder -> {
            ClientProtos.ClientState.Mode mode = ClientProtos.ClientState.Mode.NOT_NAVIGATING;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            ClientProtos.ClientState state = (ClientProtos.ClientState) builder.b_4;
            state.navigationMode = mode.number;
            state.bitField1 |= 0x4000;
        });
        // The reset runs only after the NAVIGATION_ENDED report and both recorder updates have
        // been issued.
        this.logger.reset();
    }
}
