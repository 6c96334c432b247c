/*
 * Provides DropOffTrace instances, each constructed from a PerformanceSdk and a DasherStateManager
 * resolved from injected providers. The constructor and create only capture the providers, so
 * dependency lookup waits until get. get then builds a new trace through newInstance on every
 * call.
 */
package com.brarilio.driverapp.injection.navigation;

import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.driverapp.delivery.DasherStateManager;
import javax.inject.Provider;

public final class ReceiptPrinterFactory implements Provider {
    private final Provider<PerformanceSdk> performanceProvider;
    private final Provider<DasherStateManager> locationTrackerProvider;

    public ReceiptPrinterFactory(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider) {
        this.performanceProvider = performanceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    public static ReceiptPrinterFactory create(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider) {
        return new ReceiptPrinterFactory(performanceProvider, locationTrackerProvider);
    }

    public static DropOffTrace newInstance(PerformanceSdk performance, DasherStateManager dasherStateManager) {
        return new DropOffTrace(performance, dasherStateManager);
    }

    @Override
    public DropOffTrace get() {
        // The arguments are evaluated left to right, so the SDK is requested before the state
        // manager.
        return newInstance(performanceProvider.get(), locationTrackerProvider.get());
    }
}
