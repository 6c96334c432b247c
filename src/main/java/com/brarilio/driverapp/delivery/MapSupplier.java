package com.brarilio.driverapp.delivery;

import java.util.Map;

import l.b0.c.a;

public final class MapSupplier implements a {
    public final Map map;

    public MapSupplier(Map map) {
        this.map = map;
    }

    @Override
    public final Object invoke() {
        Map map = this.map;
        LocationTracker.logMap(map);
        return map;
    }
}
