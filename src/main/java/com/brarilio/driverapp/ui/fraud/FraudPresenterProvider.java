/*
 * Builds a new FraudDetectionViewModel on each get() by pulling a SpoofingDetector from the
 * wrapped provider and passing it to the constructor. Nothing is cached, so every call also asks
 * the detector provider again. create and newPresenter are static shortcuts for the same two
 * steps.
 */
package com.brarilio.driverapp.ui.fraud;

import com.brarilio.driverapp.delivery.SpoofingDetector;

import javax.inject.Provider;

public final class FraudPresenterProvider implements Provider<FraudDetectionViewModel> {
  private final Provider<SpoofingDetector> provider;

  public FraudPresenterProvider(Provider<SpoofingDetector> provider) {
    this.provider = provider;
  }

  public static FraudPresenterProvider create(Provider<SpoofingDetector> provider) {
    return new FraudPresenterProvider(provider);
  }

  public static FraudDetectionViewModel newPresenter(SpoofingDetector spoofingDetector) {
    return new FraudDetectionViewModel(spoofingDetector);
  }

  @Override
  public FraudDetectionViewModel get() {
    return newPresenter(provider.get());
  }
}
