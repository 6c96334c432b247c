package com.brarilio.driverapp.ui.directDeposit.uploadlicense;

import h.b.b;

import k.a.a;

/**
 * Always returns the view the module was built with, which is the fragment itself.
 */
public final class ProvideViewFactory implements a {
  private final UploadLicenseModule module;

  public ProvideViewFactory(UploadLicenseModule module) {
    this.module = module;
  }

  public static ProvideViewFactory create(UploadLicenseModule module) {
    return new ProvideViewFactory(module);
  }

  public static UploadLicenseView provideView(UploadLicenseModule module) {
    UploadLicenseView view = module.getView();
    b.c(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  @Override
  public UploadLicenseView get() {
    return provideView(module);
  }
}
