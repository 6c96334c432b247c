/*
 * Builds PickupItemsViewModel2 instances on demand from ten injected providers. The constructor
 * and the static create method only store the providers. get() resolves each provider in
 * declaration order and passes the values to newInstance, which calls the view model's constructor
 * in that same order. Callers that already hold the ten dependencies can call newInstance directly
 * and bypass the providers. Field names do not follow their types: orderProvider supplies
 * TooltipReminder and commonProvider supplies DeliveryChatController, so pair fields, parameters
 * and arguments by type and position when editing.
 */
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

import javax.inject.Provider;

/**
 * Uses the raw Provider type, with get() narrowed to return PickupItemsViewModel2.
 */
public final class PickupViewModelFactory implements Provider {
    private final Provider<Application> applicationProvider;

    private final Provider<TaskManager> deliveryRepositoryProvider;

    private final Provider<DasherStateManager> dasherStateManagerProvider;

    private final Provider<WalletTokenProvisioner> walletTokenProvisionerProvider;

    private final Provider<DasherExperimentHelper> preferencesProvider;

    private final Provider<DasherPreferences> dasherPreferencesProvider;

    private final Provider<TooltipReminder> orderProvider;

    private final Provider<BypassViewModel> presenterProvider;

    private final Provider<DxWaitSurveyViewModelDelegate> stateProvider;

    private final Provider<DeliveryChatController> commonProvider;

    /**
     * Only stores the providers, so no dependency is created while this factory is built; creation
     * waits until get() runs.
     */
    public PickupViewModelFactory(Provider<Application> applicationProvider, Provider<TaskManager> deliveryRepositoryProvider, Provider<DasherStateManager> dasherStateManagerProvider, Provider<WalletTokenProvisioner> walletTokenProvisionerProvider, Provider<DasherExperimentHelper> preferencesProvider, Provider<DasherPreferences> dasherPreferencesProvider, Provider<TooltipReminder> orderProvider, Provider<BypassViewModel> presenterProvider, Provider<DxWaitSurveyViewModelDelegate> stateProvider, Provider<DeliveryChatController> commonProvider) {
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

    public static PickupViewModelFactory create(Provider<Application> applicationProvider, Provider<TaskManager> deliveryRepositoryProvider, Provider<DasherStateManager> dasherStateManagerProvider, Provider<WalletTokenProvisioner> walletTokenProvisionerProvider, Provider<DasherExperimentHelper> preferencesProvider, Provider<DasherPreferences> dasherPreferencesProvider, Provider<TooltipReminder> orderProvider, Provider<BypassViewModel> presenterProvider, Provider<DxWaitSurveyViewModelDelegate> stateProvider, Provider<DeliveryChatController> commonProvider) {
        return new PickupViewModelFactory(applicationProvider, deliveryRepositoryProvider, dasherStateManagerProvider, walletTokenProvisionerProvider, preferencesProvider, dasherPreferencesProvider, orderProvider, presenterProvider, stateProvider, commonProvider);
    }

    /**
     * The argument order must match the PickupItemsViewModel2 constructor, and get() relies on
     * this method for that order, so a change here affects both paths.
     */
    public static PickupItemsViewModel2 newInstance(Application application, TaskManager deliveryRepository, DasherStateManager stateMachine, WalletTokenProvisioner walletTokenProvisioner, DasherExperimentHelper preferences, DasherPreferences dasherPreferences, TooltipReminder order, BypassViewModel presenter, DxWaitSurveyViewModelDelegate state, DeliveryChatController common) {
        return new PickupItemsViewModel2(application, deliveryRepository, stateMachine, walletTokenProvisioner, preferences, dasherPreferences, order, presenter, state, common);
    }

    /**
     * Every call fetches a value from all ten providers and builds a new view model. This factory
     * keeps nothing between calls, so whether dependencies are shared depends on how each provider
     * was bound.
     */
    @Override
    public PickupItemsViewModel2 get() {
        return newInstance(this.applicationProvider.get(), this.deliveryRepositoryProvider.get(), this.dasherStateManagerProvider.get(), this.walletTokenProvisionerProvider.get(), this.preferencesProvider.get(), this.dasherPreferencesProvider.get(), this.orderProvider.get(), this.presenterProvider.get(), this.stateProvider.get(), this.commonProvider.get());
    }
}
