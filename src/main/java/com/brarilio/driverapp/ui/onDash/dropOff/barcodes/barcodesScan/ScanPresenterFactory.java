package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan;

import com.brarilio.driverapp.delivery.BarcodeScanner;
import com.brarilio.driverapp.util.ResourceProvider;

/**
 * Builds a new BarcodeScanViewModel on every get(). Nothing is cached here.
 */
public final class ScanPresenterFactory implements k.a.a {
    private final k.a.a<BarcodeScanner> repositoryProvider;
    private final k.a.a<ResourceProvider> serviceProvider;

    /**
     * The ResourceProvider comes first in create, this constructor and newInstance, although the
     * fields are declared in the other order.
     */
    public ScanPresenterFactory(k.a.a<ResourceProvider> serviceProvider, k.a.a<BarcodeScanner> repositoryProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ScanPresenterFactory create(k.a.a<ResourceProvider> serviceProvider, k.a.a<BarcodeScanner> repositoryProvider) {
        return new ScanPresenterFactory(serviceProvider, repositoryProvider);
    }

    public static BarcodeScanViewModel newInstance(ResourceProvider resourceProvider, BarcodeScanner barcodeScanner) {
        return new BarcodeScanViewModel(resourceProvider, barcodeScanner);
    }

    @Override
    public BarcodeScanViewModel get() {
        return newInstance(this.serviceProvider.get(), this.repositoryProvider.get());
    }
}
