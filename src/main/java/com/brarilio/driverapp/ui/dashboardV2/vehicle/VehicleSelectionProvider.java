package com.brarilio.driverapp.ui.dashboardV2.vehicle;

import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.VehiclesManager;
import com.brarilio.driverapp.core.telemetry.VehicleRegistrationTelemetry;
import com.brarilio.driverapp.ui.dashboardV2.vehicle.mapper.VehicleItemMapper;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

public final class VehicleSelectionProvider implements k.a.a {
    private final k.a.a<VehiclesManager> cardProvider;
    private final k.a.a<VehicleRegistrationTelemetry> colorProvider;
    private final k.a.a<DasherStateManager> dataProvider;
    private final k.a.a<d0> makeProvider;
    private final k.a.a<ResourceProvider> resourceProvider;
    private final k.a.a<VehicleItemMapper> dispatcherProvider;
    private final k.a.a<DasherPreferences> vehicleProvider;

    /**
     * Parameter order differs from the field declaration order; create, newInstance and get all
     * follow this parameter order, not the fields'.
     */
    public VehicleSelectionProvider(k.a.a<VehiclesManager> cardProvider, k.a.a<ResourceProvider> resourceProvider, k.a.a<DasherStateManager> dataProvider, k.a.a<VehicleItemMapper> dispatcherProvider, k.a.a<VehicleRegistrationTelemetry> colorProvider, k.a.a<DasherPreferences> vehicleProvider, k.a.a<d0> makeProvider) {
        this.cardProvider = cardProvider;
        this.resourceProvider = resourceProvider;
        this.dataProvider = dataProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.colorProvider = colorProvider;
        this.vehicleProvider = vehicleProvider;
        this.makeProvider = makeProvider;
    }

    public static VehicleSelectionProvider create(k.a.a<VehiclesManager> cardProvider, k.a.a<ResourceProvider> resourceProvider, k.a.a<DasherStateManager> dataProvider, k.a.a<VehicleItemMapper> dispatcherProvider, k.a.a<VehicleRegistrationTelemetry> colorProvider, k.a.a<DasherPreferences> vehicleProvider, k.a.a<d0> makeProvider) {
        return new VehicleSelectionProvider(cardProvider, resourceProvider, dataProvider, dispatcherProvider, colorProvider, vehicleProvider, makeProvider);
    }

    /**
     * Builds the view model from dependencies the caller already holds; parameters follow the view
     * model constructor's order.
     */
    public static VehicleSelectionViewModel newInstance(VehiclesManager vehiclesManager, ResourceProvider resourceProvider, DasherStateManager dasherStateManager, VehicleItemMapper vehicleItemMapper, VehicleRegistrationTelemetry vehicleRegistrationTelemetry, DasherPreferences dasherPreferences, d0 scheduler) {
        return new VehicleSelectionViewModel(vehiclesManager, resourceProvider, dasherStateManager, vehicleItemMapper, vehicleRegistrationTelemetry, dasherPreferences, scheduler);
    }

    @Override // k.a.a
    public VehicleSelectionViewModel get() {
        // Arguments are matched to newInstance by type in its parameter order, not by field name;
        // each call builds a new view model.
        return newInstance(this.cardProvider.get(), this.resourceProvider.get(), this.dataProvider.get(), this.dispatcherProvider.get(), this.colorProvider.get(), this.vehicleProvider.get(), this.makeProvider.get());
    }
}
