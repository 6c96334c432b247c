/*
 * Wraps a map supplied at construction in a Kotlin no-argument function that yields that same map
 * on every invoke.
 */
package com.brarilio.driverapp.delivery;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CacheClearAction implements Function0 {
    public final Map cacheMap;

    public CacheClearAction(Map cacheMap) {
        this.cacheMap = cacheMap;
    }

    /**
     * Returns the map as the event's attributes.
     */
    @Override
    public final Object invoke() {
        return this.cacheMap;
    }
}
