/*
 * Relays each feature-set notification onto an event bus, posting the received FeatureSet itself
 * as the event so that bus subscribers for that type receive it.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.features.FeatureSet;
import com.google.android.libraries.navigation.internal.features.FeatureSetListener;

public final class EventForwarder implements FeatureSetListener {
    private final EventBus eventBus;

    public EventForwarder(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public final void onFeatureSet(FeatureSet featureSet) {
        this.eventBus.post(featureSet);
    }
}
