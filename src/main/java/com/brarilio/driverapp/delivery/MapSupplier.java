/*
 * A Kotlin no-argument function that returns, on every call, the exact map passed to its
 * constructor.
 */
package com.brarilio.driverapp.delivery;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class MapSupplier implements Function0 {
    public final Map map;

    public MapSupplier(Map map) {
        this.map = map;
    }

    @Override
    public final Object invoke() {
        return this.map;
    }
}
