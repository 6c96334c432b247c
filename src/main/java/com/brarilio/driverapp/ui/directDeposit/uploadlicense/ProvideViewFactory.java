/*
 * Provider that returns the view held by an UploadLicenseModule and fails fast if the module holds
 * null.
 */
package com.brarilio.driverapp.ui.directDeposit.uploadlicense;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideViewFactory implements Provider {
  private final UploadLicenseModule module;

  public ProvideViewFactory(UploadLicenseModule module) {
    this.module = module;
  }

  public static ProvideViewFactory create(UploadLicenseModule module) {
    return new ProvideViewFactory(module);
  }

  public static UploadLicenseView provideView(UploadLicenseModule module) {
    UploadLicenseView view = module.getView();
    // The module stores whatever view it was constructed with, so a null passed there surfaces
    // here as a NullPointerException with this message.
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  @Override
  public UploadLicenseView get() {
    return provideView(module);
  }
}
