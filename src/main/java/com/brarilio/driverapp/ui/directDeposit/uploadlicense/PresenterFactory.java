package com.brarilio.driverapp.ui.directDeposit.uploadlicense;

import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.util.ResourceProvider;

import h.b.b;

import k.a.a;

/**
 * Each get() pulls the view, repository and resources from their providers and builds a new
 * presenter through the module.
 */
public final class PresenterFactory implements a {
  private final UploadLicenseModule module;

  private final a<UploadLicenseView> viewProvider;

  private final a<OrderRepository> profileProvider;

  private final a<ResourceProvider> sessionProvider;

  public PresenterFactory(UploadLicenseModule module, a<UploadLicenseView> viewProvider,
      a<OrderRepository> profileProvider, a<ResourceProvider> sessionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.profileProvider = profileProvider;
    this.sessionProvider = sessionProvider;
  }

  public static PresenterFactory create(UploadLicenseModule module, a<UploadLicenseView> viewProvider,
      a<OrderRepository> profileProvider, a<ResourceProvider> sessionProvider) {
    return new PresenterFactory(module, viewProvider, profileProvider, sessionProvider);
  }

  /**
   * Static, so the same wiring can also be called with plain values instead of providers.
   */
  public static UploadLicensePresenter providePresenter(UploadLicenseModule module, UploadLicenseView view,
      OrderRepository uploadService, ResourceProvider resources) {
    UploadLicensePresenter presenter = module.createPresenter(view, uploadService, resources);
    b.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public UploadLicensePresenter get() {
    return providePresenter(module, viewProvider.get(), profileProvider.get(), sessionProvider.get());
  }
}
