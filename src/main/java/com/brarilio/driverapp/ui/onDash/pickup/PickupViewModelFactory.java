package com.brarilio.driverapp.ui.onDash.pickup;

import android.app.Application;

import com.brarilio.driverapp.application.TooltipReminder;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.WalletTokenProvisioner;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel;
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController;
import com.brarilio.driverapp.ui.onDash.pickup.survey.DxWaitSurveyViewModelDelegate;

import k.a.a;

/**
 * Builds a PickupItemsViewModel2 from ten providers. Each is resolved only when get() is called.
 */
public final class PickupViewModelFactory implements a {
    private final k.a.a<Application> applicationProvider;

    private final k.a.a<TaskManager> deliveryRepositoryProvider;

    private final k.a.a<DasherStateManager> dasherStateManagerProvider;

    private final k.a.a<WalletTokenProvisioner> walletTokenProvisionerProvider;

    private final k.a.a<DasherExperimentHelper> preferencesProvider;

    private final k.a.a<DasherPreferences> dasherPreferencesProvider;

    private final k.a.a<TooltipReminder> orderProvider;

    private final k.a.a<BypassViewModel> presenterProvider;

    private final k.a.a<DxWaitSurveyViewModelDelegate> stateProvider;

    private final k.a.a<DeliveryChatController> commonProvider;

    /**
     * Only stores the providers; no dependency is resolved at construction.
     */
    public PickupViewModelFactory(k.a.a<Application> applicationProvider, k.a.a<TaskManager> deliveryRepositoryProvider, k.a.a<DasherStateManager> dasherStateManagerProvider, k.a.a<WalletTokenProvisioner> walletTokenProvisionerProvider, k.a.a<DasherExperimentHelper> preferencesProvider, k.a.a<DasherPreferences> dasherPreferencesProvider, k.a.a<TooltipReminder> orderProvider, k.a.a<BypassViewModel> presenterProvider, k.a.a<DxWaitSurveyViewModelDelegate> stateProvider, k.a.a<DeliveryChatController> commonProvider) {
        this.applicationProvider = applicationProvider;
        this.deliveryRepositoryProvider = deliveryRepositoryProvider;
        this.dasherStateManagerProvider = dasherStateManagerProvider;
        this.walletTokenProvisionerProvider = walletTokenProvisionerProvider;
        this.preferencesProvider = preferencesProvider;
        this.dasherPreferencesProvider = dasherPreferencesProvider;
        this.orderProvider = orderProvider;
        this.presenterProvider = presenterProvider;
        this.stateProvider = stateProvider;
        this.commonProvider = commonProvider;
    }

    public static PickupViewModelFactory create(k.a.a<Application> applicationProvider, k.a.a<TaskManager> deliveryRepositoryProvider, k.a.a<DasherStateManager> dasherStateManagerProvider, k.a.a<WalletTokenProvisioner> walletTokenProvisionerProvider, k.a.a<DasherExperimentHelper> preferencesProvider, k.a.a<DasherPreferences> dasherPreferencesProvider, k.a.a<TooltipReminder> orderProvider, k.a.a<BypassViewModel> presenterProvider, k.a.a<DxWaitSurveyViewModelDelegate> stateProvider, k.a.a<DeliveryChatController> commonProvider) {
        return new PickupViewModelFactory(applicationProvider, deliveryRepositoryProvider, dasherStateManagerProvider, walletTokenProvisionerProvider, preferencesProvider, dasherPreferencesProvider, orderProvider, presenterProvider, stateProvider, commonProvider);
    }

    /**
     * Arguments are positional and must follow the PickupItemsViewModel2 constructor order. All
     * ten types differ, so a reordered call fails to compile instead of miswiring.
     */
    public static PickupItemsViewModel2 newInstance(Application application, TaskManager deliveryRepository, DasherStateManager stateMachine, WalletTokenProvisioner walletTokenProvisioner, DasherExperimentHelper preferences, DasherPreferences dasherPreferences, TooltipReminder order, BypassViewModel presenter, DxWaitSurveyViewModelDelegate state, DeliveryChatController common) {
        return new PickupItemsViewModel2(application, deliveryRepository, stateMachine, walletTokenProvisioner, preferences, dasherPreferences, order, presenter, state, common);
    }

    @Override
    public PickupItemsViewModel2 get() {
        // Resolves all ten providers on every call and returns a new view model each time.
        return newInstance(this.applicationProvider.get(), this.deliveryRepositoryProvider.get(), this.dasherStateManagerProvider.get(), this.walletTokenProvisionerProvider.get(), this.preferencesProvider.get(), this.dasherPreferencesProvider.get(), this.orderProvider.get(), this.presenterProvider.get(), this.stateProvider.get(), this.commonProvider.get());
    }
}
