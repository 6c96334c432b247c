/*
 * Builds BarcodeScanViewModel objects from a ResourceProvider and a BarcodeScanner. Each
 * dependency sits behind its own Provider and is fetched only when get() runs. newInstance can
 * also be called directly with ready objects, which skips the providers.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan;

import com.brarilio.driverapp.delivery.BarcodeScanner;
import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class ScanPresenterFactory implements Provider {
    private final Provider<BarcodeScanner> repositoryProvider;
    private final Provider<ResourceProvider> serviceProvider;

    public ScanPresenterFactory(Provider<ResourceProvider> serviceProvider, Provider<BarcodeScanner> repositoryProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ScanPresenterFactory create(Provider<ResourceProvider> serviceProvider, Provider<BarcodeScanner> repositoryProvider) {
        return new ScanPresenterFactory(serviceProvider, repositoryProvider);
    }

    public static BarcodeScanViewModel newInstance(ResourceProvider resourceProvider, BarcodeScanner barcodeScanner) {
        return new BarcodeScanViewModel(resourceProvider, barcodeScanner);
    }

    @Override
    public BarcodeScanViewModel get() {
        // Both providers are asked again on every call, and a new view model is built each time.
        // Whether the two dependencies are shared between view models depends on how the supplied
        // providers behave.
        return newInstance(this.serviceProvider.get(), this.repositoryProvider.get());
    }
}
