/*
 * Dagger component implementation that wires the license-upload screen. The builder takes the
 * screen's module and the app-wide component. initialize then chains providers so the presenter is
 * built from the module's view plus the OrderRepository and ResourceProvider from the app
 * component. inject fills a fragment's session store binding, its presenter and an image loader.
 * The view and presenter providers are wrapped in DoubleCheck, so each component instance creates
 * at most one of each and hands the same object to later injections.
 */
package com.brarilio.driverapp.ui.directDeposit.uploadlicense;

import com.brarilio.driverapp.AppComponent;
import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.analytics.BitmapUtilsFactory;
import com.brarilio.driverapp.ui.SessionStoreBinder;
import com.brarilio.driverapp.util.ResourceProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerUploadLicenseComponent implements UploadLicenseComponent {
  /**
   * Supplies the app component's ResourceProvider on each get.
   */
  private Provider<ResourceProvider> sessionProvider;

  /**
   * Supplies the app component's OrderRepository, which the presenter receives as its upload
   * service.
   */
  private Provider<OrderRepository> profileProvider;

  private Provider<UploadLicenseView> viewProvider;

  private Provider<UploadLicensePresenter> presenterProvider;

  private DaggerUploadLicenseComponent(UploadLicenseModule uploadLicenseModuleParam, AppComponent appComponentParam) {

    initialize(uploadLicenseModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final UploadLicenseModule uploadLicenseModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck caches the result, so the module's view is fetched once and then reused.
    this.viewProvider = DoubleCheck.provider(ProvideViewFactory.create(uploadLicenseModuleParam));
    this.profileProvider = new ProfileProvider(appComponentParam);
    this.sessionProvider = new SessionProvider(appComponentParam);
    // The presenter provider must be built last because it reads the three providers assigned
    // above; built earlier, it would store null providers and fail later on get.
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(uploadLicenseModuleParam, viewProvider, profileProvider, sessionProvider));
  }

  private UploadLicenseFragment injectFragment(UploadLicenseFragment instance) {
    // Each injection passes a new ErrorAlertTelemetry to the session store binder.
    SessionStoreBinder.bindSessionStore(instance, new ErrorAlertTelemetry());
    // Repeated injections from this component receive the same presenter because of the
    // DoubleCheck wrapper.
    UploadLicenseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    // Unlike the presenter, the image loader is requested from BitmapUtilsFactory on every
    // injection, with no caching here.
    UploadLicenseFragmentInjector.injectImageLoader(instance, BitmapUtilsFactory.newInstance());
    return instance;
  }

  @Override
  public void inject(UploadLicenseFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Both setters must be called before build; each rejects null at once, and build fails if either
   * was skipped.
   */
  public static final class Builder {
    private UploadLicenseModule uploadLicenseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setModule(UploadLicenseModule uploadLicenseModule) {
      Preconditions.checkNotNull(uploadLicenseModule);
      this.uploadLicenseModule = uploadLicenseModule;
      return this;
    }

    public Builder setComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public UploadLicenseComponent build() {
      // Throws if setModule was never called, before any provider is created.
      Preconditions.checkBuilderRequirement(uploadLicenseModule, UploadLicenseModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUploadLicenseComponent(uploadLicenseModule, appComponent);
    }
  }

  private static class SessionProvider implements Provider<ResourceProvider> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ResourceProvider get() {
      ResourceProvider resourceProvider = appComponent.getResourceProvider();
      // The app component method is not declared nullable, so a null fails fast here instead of
      // reaching the presenter.
      Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
      return resourceProvider;
    }
  }

  private static class ProfileProvider implements Provider<OrderRepository> {
    private final AppComponent appComponent;

    ProfileProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderRepository get() {
      OrderRepository orderRepository = appComponent.getOrderRepository();
      // Same fail-fast null check as for the resource provider.
      Preconditions.checkNotNull(orderRepository, "Cannot return null from a non-@Nullable component method");
      return orderRepository;
    }
  }
}
