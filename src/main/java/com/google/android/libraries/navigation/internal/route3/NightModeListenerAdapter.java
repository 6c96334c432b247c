/*
 * Adapts the public NavigationView night-mode listener to the internal NightModeListener
 * interface.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.NavigationView;
import com.google.android.libraries.navigation.NightModeChangedEvent;
import com.google.android.libraries.navigation.internal.display.NightModeListener;

public final class NightModeListenerAdapter implements NightModeListener {
    private final NavigationView.OnNightModeChangedListener listener;

    public NightModeListenerAdapter(NavigationView.OnNightModeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onNightModeChanged(boolean nightMode) {
        // Each callback wraps the boolean in a new NightModeChangedEvent before forwarding it.
        this.listener.onNightModeChanged(new NightModeChangedEvent(nightMode));
    }
}
