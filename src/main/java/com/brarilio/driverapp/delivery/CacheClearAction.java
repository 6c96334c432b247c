package com.brarilio.driverapp.delivery;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CacheClearAction implements Function0 {
    public final Map cacheMap;

    public CacheClearAction(Map cacheMap) {
        this.cacheMap = cacheMap;
    }

    /**
     * Hands the map to LocationTracker and returns that same map.
     */
    @Override
    public final Object invoke() {
        Map map = this.cacheMap;
        LocationTracker.access$2600(map);
        return map;
    }
}
