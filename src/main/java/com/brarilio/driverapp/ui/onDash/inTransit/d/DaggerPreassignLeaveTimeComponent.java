/*
 * Connects a PreassignLeaveTimeDialog to its presenter. The builder collects a
 * PreassignLeaveTimeModule and an AppComponent, and both are required. inject builds a fresh
 * presenter from the module's view, context and delivery id plus the app component's
 * LocationTracker, TaskManager and ApiResultMapper, then stores it in the dialog's presenter
 * field. Nothing is cached between calls, so each inject makes a new MapsApi and presenter, while
 * all of them share the module and app component instances.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.d;

import com.brarilio.driverapp.ui.onDash.inTransit.preassignLeaveTimeDialog.PreassignLeaveTimeDialog;
import com.brarilio.driverapp.AppComponent;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.api.MapsApi;
import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.TaskManager;
import dagger.internal.Preconditions;

public final class DaggerPreassignLeaveTimeComponent implements PreassignLeaveTimeComponent {
  private final PreassignLeaveTimeModule preassignLeaveTimeModule;

  private final AppComponent appComponent;

  private DaggerPreassignLeaveTimeComponent(
      PreassignLeaveTimeModule preassignLeaveTimeModuleParam,
      AppComponent appComponentParam) {
    this.preassignLeaveTimeModule = preassignLeaveTimeModuleParam;
    this.appComponent = appComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PreassignLeaveTimeDialog dialogFragment) {
    injectMembers(dialogFragment);
  }

  /**
   * Every call creates a new MapsApi from the maps directions key and the app component's
   * ApiResultMapper.
   */
  private MapsApi createEtaRepository() {
    // The directions key is looked up from string resources through the module's Context on every
    // call.
    String s = ContextProvider.provideContext(preassignLeaveTimeModule).getString(R.string.google_maps_directions_key);
    ApiResultMapper apiResultMapper = this.appComponent.getApiResultMapper();
    Preconditions.checkNotNull(apiResultMapper, "Cannot return null from a non-@Nullable component method");
    return new MapsApi(s, apiResultMapper);
  }

  /**
   * Dependencies are resolved in the order shown. Any null from the module or the app component
   * stops construction with a NullPointerException before a presenter exists.
   */
  private PreassignLeaveTimePresenter createPresenter() {
    PreassignLeaveTimeView preassignLeaveTimeView = ViewProvider.provideView(preassignLeaveTimeModule);
    LocationTracker locationTracker = this.appComponent.getLocationTracker();
    Preconditions.checkNotNull(locationTracker, "Cannot return null from a non-@Nullable component method");
    MapsApi mapsApi = createEtaRepository();
    String s = DeliveryIdProvider.provideDeliveryId(preassignLeaveTimeModule);
    TaskManager taskManager = this.appComponent.getTaskManager();
    Preconditions.checkNotNull(taskManager, "Cannot return null from a non-@Nullable component method");
    // The Context is fetched from the module again here rather than reusing the one read for the
    // maps key.
    return PresenterProvider.providePresenter(preassignLeaveTimeModule, preassignLeaveTimeView, locationTracker, mapsApi, s, taskManager, ContextProvider.provideContext(preassignLeaveTimeModule));
  }

  private PreassignLeaveTimeDialog injectMembers(PreassignLeaveTimeDialog dialogFragment) {
    PreassignLeaveTimeInjector.injectPresenter(dialogFragment, createPresenter());
    return dialogFragment;
  }

  /**
   * Setters may be called in any order, and a later call replaces an earlier value.
   */
  public static final class Builder {
    private PreassignLeaveTimeModule preassignLeaveTimeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public PreassignLeaveTimeComponent build() {
      // build throws IllegalStateException if the module or the app component was never set.
      Preconditions.checkBuilderRequirement(preassignLeaveTimeModule, PreassignLeaveTimeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPreassignLeaveTimeComponent(preassignLeaveTimeModule, appComponent);
    }

    public Builder module(PreassignLeaveTimeModule preassignLeaveTimeModule) {
      // Passing null fails here with a NullPointerException, earlier than the check in build.
      Preconditions.checkNotNull(preassignLeaveTimeModule);
      this.preassignLeaveTimeModule = preassignLeaveTimeModule;
      return this;
    }
  }
}
