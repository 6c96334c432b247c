/*
 * Stops the navigation service when both of its conditions lapse. The active flag starts from the
 * settings value at start; the suspended flag starts false and then follows suspend events. Each
 * flag is acted on only when it changes, so repeated identical events call
 * stopNavigationService(false) at most once per transition.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.vehicle2.SpeedLimitInfo;
import com.google.android.libraries.navigation.internal.ir.StopEvent;
import com.google.android.libraries.navigation.internal.is.SettingsStore;
import com.google.android.libraries.navigation.internal.mo.EventBus;
import com.google.android.libraries.navigation.internal.va.AppComponent;
import com.google.android.libraries.navigation.internal.vb.Callback;
import com.google.android.libraries.navigation.internal.zx.b;

import java.io.PrintWriter;

public class NavigationStateListener implements Callback {
    private boolean active;
    private final EventBus bus;
    private final AppComponent controller;
    private final SettingsStore settings;
    private boolean suspended;

    static {
        b.a("com/google/android/libraries/geo/navcore/service/base/a");
    }

    public NavigationStateListener(EventBus eventBus, AppComponent appState, SettingsStore settingsStore) {
        this.bus = eventBus;
        this.controller = appState;
        this.settings = settingsStore;
    }

    @Override
    public final void start() {
        this.active = this.settings.isEnabled();
        this.suspended = false;
        Listeners.register(this.bus, this);
    }

    @Override
    public final void stop() {
        this.bus.unregister(this);
    }

    // Stops the navigation service once it is neither active nor suspended.
    private void refreshListener() {
        if (!this.active && !this.suspended) {
            this.controller.stopNavigationService(false);
        }
    }

    @Override
    public final void dump(String prefix, PrintWriter writer) {
    }

    /**
     * Example: if active is already false and a suspend event arrives with enabled false while
     * suspended was true, suspended flips to false and the service is stopped.
     */
    public void onSuspendChanged(SpeedLimitInfo event) {
        boolean z = event.enabled;
        if (this.suspended != z) {
            this.suspended = z;
            refreshListener();
        }
    }

    public void onStopped(StopEvent event) {
        this.settings.isEnabled();
        // Here active only moves from true to false; a later stop event finds it false and does
        // nothing until start reads the setting again.
        if (this.active) {
            this.active = false;
            refreshListener();
        }
    }
}
