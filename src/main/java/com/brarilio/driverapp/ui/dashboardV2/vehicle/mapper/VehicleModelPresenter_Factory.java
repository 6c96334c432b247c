/*
 * Builds a VehicleItemMapper from a ResourceProvider, querying the injected provider on every get
 * call; newInstance builds one directly from a ResourceProvider the caller already holds.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle.mapper;

import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class VehicleModelPresenter_Factory implements Provider {
  private final Provider<ResourceProvider> provider;

  public VehicleModelPresenter_Factory(Provider<ResourceProvider> provider) {
    this.provider = provider;
  }

  @Override
  public VehicleItemMapper get() {
    return newInstance(provider.get());
  }

  public static VehicleModelPresenter_Factory create(Provider<ResourceProvider> provider) {
    return new VehicleModelPresenter_Factory(provider);
  }

  public static VehicleItemMapper newInstance(ResourceProvider provider) {
    return new VehicleItemMapper(provider);
  }
}
