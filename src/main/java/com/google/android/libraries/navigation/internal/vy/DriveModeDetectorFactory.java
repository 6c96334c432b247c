/*
 * Builds DriveModeDetector instances from three providers: the event bus, the clock and the sensor
 * source. create only wraps the providers, and nothing is resolved until a() is called.
 */
package com.google.android.libraries.navigation.internal.vy;

import com.google.android.libraries.navigation.internal.mo.g_2;

public final class DriveModeDetectorFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<g_2> busProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> sourceProvider;

    @Override
    public final Object a() {
        // Each call asks every provider again and returns a new detector, so no instance is cached
        // or shared between calls.
        return newDetector(this.busProvider.a(), this.clockProvider.a(), this.sourceProvider.a());
    }

    private DriveModeDetectorFactory(com.google.android.libraries.navigation.internal.agp.a<g_2> busProvider2,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider2,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> sourceProvider2) {
        this.busProvider = busProvider2;
        this.clockProvider = clockProvider2;
        this.sourceProvider = sourceProvider2;
    }

    /**
     * The constructor is private, so this static method is how a factory is obtained.
     */
    public static DriveModeDetectorFactory create(com.google.android.libraries.navigation.internal.agp.a<g_2> busProvider2,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider2,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> sourceProvider2) {
        return new DriveModeDetectorFactory(busProvider2, clockProvider2, sourceProvider2);
    }

    private static DriveModeDetector newDetector(g_2 eventBus, com.google.android.libraries.navigation.internal.tj.a clock,
            com.google.android.libraries.navigation.internal.od.f_2 sensorSource) {
        return new DriveModeDetector(eventBus, clock, sensorSource);
    }
}
