/*
 * Provider that builds an UploadLicensePresenter by pulling a view, an order repository and a
 * resource provider from their own providers and passing them to the module's factory method. Each
 * get resolves the three dependencies again and has the module create a new presenter. Any caching
 * is left to the wrapper the caller puts around this factory, which is DoubleCheck in the
 * component.
 */
package com.brarilio.driverapp.ui.directDeposit.uploadlicense;

import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.util.ResourceProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Provider {
  private final UploadLicenseModule module;

  private final Provider<UploadLicenseView> viewProvider;

  private final Provider<OrderRepository> profileProvider;

  private final Provider<ResourceProvider> sessionProvider;

  public PresenterFactory(UploadLicenseModule module, Provider<UploadLicenseView> viewProvider,
      Provider<OrderRepository> profileProvider, Provider<ResourceProvider> sessionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.profileProvider = profileProvider;
    this.sessionProvider = sessionProvider;
  }

  public static PresenterFactory create(UploadLicenseModule module, Provider<UploadLicenseView> viewProvider,
      Provider<OrderRepository> profileProvider, Provider<ResourceProvider> sessionProvider) {
    return new PresenterFactory(module, viewProvider, profileProvider, sessionProvider);
  }

  public static UploadLicensePresenter providePresenter(UploadLicenseModule module, UploadLicenseView view,
      OrderRepository uploadService, ResourceProvider resources) {
    UploadLicensePresenter presenter = module.createPresenter(view, uploadService, resources);
    // A null presenter from the module throws here with this message rather than being handed to
    // the fragment.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public UploadLicensePresenter get() {
    // Dependencies are resolved in argument order: the view, then the repository, then the
    // resources.
    return providePresenter(module, viewProvider.get(), profileProvider.get(), sessionProvider.get());
  }
}
