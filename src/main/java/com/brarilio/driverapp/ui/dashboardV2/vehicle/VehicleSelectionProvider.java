/*
 * Creates VehicleSelectionViewModel objects for javax.inject from seven wrapped providers. get
 * asks each provider for a value once and hands the seven values to newInstance. newInstance
 * forwards them in the same order to the view model constructor, so each get builds a new view
 * model from whatever instances the providers return at that moment. create and the constructor
 * only store the providers.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle;

import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.VehiclesManager;
import com.brarilio.driverapp.core.telemetry.VehicleRegistrationTelemetry;
import com.brarilio.driverapp.ui.dashboardV2.vehicle.mapper.VehicleItemMapper;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class VehicleSelectionProvider implements Provider {
    /**
     * Supplies the VehiclesManager, the first constructor argument of the view model.
     */
    private final Provider<VehiclesManager> cardProvider;
    private final Provider<VehicleRegistrationTelemetry> colorProvider;
    private final Provider<DasherStateManager> dataProvider;
    /**
     * Supplies the Scheduler, passed last to the view model.
     */
    private final Provider<Scheduler> makeProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<VehicleItemMapper> dispatcherProvider;
    private final Provider<DasherPreferences> vehicleProvider;

    /**
     * Parameters arrive in view-model constructor order, which differs from the field declaration
     * order; each is stored in the field of matching type.
     */
    public VehicleSelectionProvider(Provider<VehiclesManager> cardProvider, Provider<ResourceProvider> resourceProvider, Provider<DasherStateManager> dataProvider, Provider<VehicleItemMapper> dispatcherProvider, Provider<VehicleRegistrationTelemetry> colorProvider, Provider<DasherPreferences> vehicleProvider, Provider<Scheduler> makeProvider) {
        this.cardProvider = cardProvider;
        this.resourceProvider = resourceProvider;
        this.dataProvider = dataProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.colorProvider = colorProvider;
        this.vehicleProvider = vehicleProvider;
        this.makeProvider = makeProvider;
    }

    public static VehicleSelectionProvider create(Provider<VehiclesManager> cardProvider, Provider<ResourceProvider> resourceProvider, Provider<DasherStateManager> dataProvider, Provider<VehicleItemMapper> dispatcherProvider, Provider<VehicleRegistrationTelemetry> colorProvider, Provider<DasherPreferences> vehicleProvider, Provider<Scheduler> makeProvider) {
        return new VehicleSelectionProvider(cardProvider, resourceProvider, dataProvider, dispatcherProvider, colorProvider, vehicleProvider, makeProvider);
    }

    /**
     * Lets callers build the view model directly from ready instances, without going through any
     * provider.
     */
    public static VehicleSelectionViewModel newInstance(VehiclesManager vehiclesManager, ResourceProvider resourceProvider, DasherStateManager dasherStateManager, VehicleItemMapper vehicleItemMapper, VehicleRegistrationTelemetry vehicleRegistrationTelemetry, DasherPreferences dasherPreferences, Scheduler scheduler) {
        return new VehicleSelectionViewModel(vehiclesManager, resourceProvider, dasherStateManager, vehicleItemMapper, vehicleRegistrationTelemetry, dasherPreferences, scheduler);
    }

    @Override // javax.inject.Provider
    public VehicleSelectionViewModel get() {
        // The get calls follow the newInstance parameter list: VehiclesManager, ResourceProvider,
        // DasherStateManager, VehicleItemMapper, telemetry, DasherPreferences, Scheduler.
        // Providers are queried on every call, so nothing is cached here.
        return newInstance(this.cardProvider.get(), this.resourceProvider.get(), this.dataProvider.get(), this.dispatcherProvider.get(), this.colorProvider.get(), this.vehicleProvider.get(), this.makeProvider.get());
    }
}
