/*
 * Builds FeatureEducationViewModel instances from a ResourceProvider and a
 * FeatureEducationTelemetry. Each get call draws fresh values from both injected providers and
 * passes them to newInstance, which calls the constructor directly, while create wraps two
 * providers in a new factory.
 */
package com.brarilio.driverapp.ui.dashboardV2.education;

import com.brarilio.driverapp.core.telemetry.FeatureEducationTelemetry;
import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class VehicleFragmentPresenter_Factory implements Provider {
  private final Provider<ResourceProvider> viewProvider;

  private final Provider<FeatureEducationTelemetry> dependencyProvider;

  public VehicleFragmentPresenter_Factory(Provider<ResourceProvider> viewProvider,
                                          Provider<FeatureEducationTelemetry> dependencyProvider) {
    this.viewProvider = viewProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public FeatureEducationViewModel get() {
    return newInstance(viewProvider.get(), dependencyProvider.get());
  }

  public static VehicleFragmentPresenter_Factory create(Provider<ResourceProvider> viewProvider,
                                                        Provider<FeatureEducationTelemetry> dependencyProvider) {
    return new VehicleFragmentPresenter_Factory(viewProvider, dependencyProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, with no providers involved.
   */
  public static FeatureEducationViewModel newInstance(ResourceProvider view,
                                                      FeatureEducationTelemetry dependency) {
    return new FeatureEducationViewModel(view, dependency);
  }
}
