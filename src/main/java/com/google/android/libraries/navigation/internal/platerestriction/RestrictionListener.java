/*
 * Reacts to each event by asking the store for the current day state and saving the fresh
 * timestamp only when the day has changed. The saved time therefore marks the first event seen on
 * each day. The event type is ignored, and isActive always reports false.
 */
package com.google.android.libraries.navigation.internal.platerestriction;

import com.google.android.libraries.navigation.internal.events.EventCallback;
import com.google.android.libraries.navigation.internal.routerequest2.NoOpRouteListener;

public final class RestrictionListener implements EventCallback {
    private final NoOpRouteListener eventSource;
    private final RestrictionStore restrictionStore;

    public RestrictionListener(NoOpRouteListener eventSource, RestrictionStore restrictionStore) {
        this.eventSource = eventSource;
        this.restrictionStore = restrictionStore;
    }

    @Override // com.google.android.libraries.navigation.internal.events.EventCallback
    public final boolean isActive() {
        return false;
    }

    @Override // com.google.android.libraries.navigation.internal.events.EventCallback
    public final void onEvent(int eventType) {
        RestrictionState restrictionState = this.restrictionStore.getRestrictionState();
        // Skipping the save on the same day keeps the earlier timestamp that later checks compare
        // against. A first run also counts as a new day, so it gets saved.
        if (restrictionState.isNewDay) {
            this.restrictionStore.setRestrictionState(restrictionState);
        }
    }
}
