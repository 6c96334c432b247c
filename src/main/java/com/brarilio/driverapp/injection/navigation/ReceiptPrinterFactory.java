package com.brarilio.driverapp.injection.navigation;

import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.driverapp.delivery.DasherStateManager;

/**
 * Builds a DropOffTrace from a PerformanceSdk and a DasherStateManager. Nothing is kept between
 * calls.
 */
public final class ReceiptPrinterFactory implements k.a.a {
    private final k.a.a<PerformanceSdk> performanceProvider;
    private final k.a.a<DasherStateManager> locationTrackerProvider;

    public ReceiptPrinterFactory(k.a.a<PerformanceSdk> performanceProvider, k.a.a<DasherStateManager> locationTrackerProvider) {
        this.performanceProvider = performanceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    public static ReceiptPrinterFactory create(k.a.a<PerformanceSdk> performanceProvider, k.a.a<DasherStateManager> locationTrackerProvider) {
        return new ReceiptPrinterFactory(performanceProvider, locationTrackerProvider);
    }

    /**
     * Builds the trace directly from resolved values, bypassing the held sources.
     */
    public static DropOffTrace newInstance(PerformanceSdk performance, DasherStateManager dasherStateManager) {
        return new DropOffTrace(performance, dasherStateManager);
    }

    @Override
    public DropOffTrace get() {
        // Both sources are read on every call, in constructor order.
        return newInstance(performanceProvider.get(), locationTrackerProvider.get());
    }
}
