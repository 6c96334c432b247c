/*
 * Builds AddressInstructionsViewModelDelegate objects from nine injected providers. get() resolves
 * every provider once per call and passes the nine values, in the constructor's argument order, to
 * newInstance, which calls the delegate constructor, so each get() yields a new delegate. One of
 * the delegate's inputs is an AddressInstructionsProvider, the type that
 * AddressInstructionsFactory in this package builds.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions;

import android.content.Context;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.delivery.NavigationEventPublisher;
import com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing;
import com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace;
import com.brarilio.driverapp.injection.navigation.R2CPerformanceTrace;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class AddressInstructionsViewModelFactory implements Provider<AddressInstructionsViewModelDelegate> {
    /**
     * Supplies the AddressInstructionsProvider, which is the fourth constructor argument.
     */
    private final Provider<AddressInstructionsProvider> addressInstructionsPresenterProvider;
    /**
     * Supplies the NavigationEventPublisher, which is the fifth argument.
     */
    private final Provider<NavigationEventPublisher> analyticsTrackerProvider;
    /**
     * Supplies the DasherStateManager, which is the second argument.
     */
    private final Provider<DasherStateManager> configRepositoryProvider;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the InAppNavPickUpDropOffTrace, which is the sixth argument.
     */
    private final Provider<InAppNavPickUpDropOffTrace> deliveryTaskProvider;
    private final Provider<MapProviderController> mapProviderControllerProvider;
    private final Provider<Scheduler> schedulerProvider;
    /**
     * Supplies the R2CPerformanceTrace, which is the eighth argument.
     */
    private final Provider<R2CPerformanceTrace> taskControllerProvider;
    /**
     * Supplies the D2RPerformanceTracing, which is the seventh argument.
     */
    private final Provider<D2RPerformanceTracing> taskPresenterProvider;

    /**
     * The nine arguments arrive in a fixed order and each is stored in the field that matches its
     * type. create, get and newInstance all follow this same order, so reordering the parameters
     * means updating all four members together.
     */
    public AddressInstructionsViewModelFactory(Provider<Context> provider, Provider<DasherStateManager> provider2, Provider<MapProviderController> provider3, Provider<AddressInstructionsProvider> provider4, Provider<NavigationEventPublisher> provider5, Provider<InAppNavPickUpDropOffTrace> provider6, Provider<D2RPerformanceTracing> provider7, Provider<R2CPerformanceTrace> provider8, Provider<Scheduler> provider9) {
        this.contextProvider = provider;
        this.configRepositoryProvider = provider2;
        this.mapProviderControllerProvider = provider3;
        this.addressInstructionsPresenterProvider = provider4;
        this.analyticsTrackerProvider = provider5;
        this.deliveryTaskProvider = provider6;
        this.taskPresenterProvider = provider7;
        this.taskControllerProvider = provider8;
        this.schedulerProvider = provider9;
    }

    @Override
    public AddressInstructionsViewModelDelegate get() {
        // As an example of the ordering, taskPresenterProvider (D2RPerformanceTracing) is passed
        // seventh and taskControllerProvider (R2CPerformanceTrace) eighth, matching newInstance's
        // parameters.
        return newInstance(this.contextProvider.get(), this.configRepositoryProvider.get(), this.mapProviderControllerProvider.get(), this.addressInstructionsPresenterProvider.get(), this.analyticsTrackerProvider.get(), this.deliveryTaskProvider.get(), this.taskPresenterProvider.get(), this.taskControllerProvider.get(), this.schedulerProvider.get());
    }

    public static AddressInstructionsViewModelFactory create(Provider<Context> provider, Provider<DasherStateManager> provider2, Provider<MapProviderController> provider3, Provider<AddressInstructionsProvider> provider4, Provider<NavigationEventPublisher> provider5, Provider<InAppNavPickUpDropOffTrace> provider6, Provider<D2RPerformanceTracing> provider7, Provider<R2CPerformanceTrace> provider8, Provider<Scheduler> provider9) {
        return new AddressInstructionsViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    public static AddressInstructionsViewModelDelegate newInstance(Context context, DasherStateManager dasherStateManager, MapProviderController mapProviderController, AddressInstructionsProvider addressInstructionsProvider, NavigationEventPublisher navigationEventPublisher, InAppNavPickUpDropOffTrace inAppNavPickUpDropOffTrace, D2RPerformanceTracing d2RPerformanceTracing, R2CPerformanceTrace r2CPerformanceTrace, Scheduler scheduler) {
        return new AddressInstructionsViewModelDelegate(context, dasherStateManager, mapProviderController, addressInstructionsProvider, navigationEventPublisher, inAppNavPickUpDropOffTrace, d2RPerformanceTracing, r2CPerformanceTrace, scheduler);
    }
}
