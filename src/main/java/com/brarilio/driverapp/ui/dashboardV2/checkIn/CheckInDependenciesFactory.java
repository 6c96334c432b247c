/*
 * Builds CheckInPresenter instances from eight injected providers. The constructor or create only
 * stores the providers. Each get call pulls one value from every provider in field order and
 * passes them through assemble, which calls the CheckInPresenter constructor in that same order.
 * Whether the dependencies are shared between presenters depends on how each provider is scoped,
 * but the presenter itself is new on every get.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.PreDashManager;
import com.brarilio.driverapp.delivery.TermsOfServiceInteractor;
import com.brarilio.driverapp.notification.NotificationsChecker;
import com.brarilio.driverapp.injection.session.ErrorMessageProvider;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class CheckInDependenciesFactory implements Provider<CheckInPresenter> {
    /**
     * Field names do not follow the types they hold; only the position in the constructor and in
     * assemble decides which dependency fills which presenter parameter.
     */
    private final Provider<DashManager> viewModelProvider;
    private final Provider<TermsOfServiceInteractor> timerProvider;
    private final Provider<LocationTracker> stateProvider;
    private final Provider<DasherStateManager> dataProvider;
    private final Provider<PreDashManager> cacheProvider;
    private final Provider<NotificationsChecker> permissionProvider;
    private final Provider<ErrorMessageProvider> resourceProvider;
    private final Provider<Scheduler> dispatcherProvider;

    public CheckInDependenciesFactory(Provider<DashManager> viewModelProvider, Provider<TermsOfServiceInteractor> timerProvider, Provider<LocationTracker> stateProvider, Provider<DasherStateManager> dataProvider, Provider<PreDashManager> cacheProvider, Provider<NotificationsChecker> permissionProvider, Provider<ErrorMessageProvider> resourceProvider, Provider<Scheduler> dispatcherProvider) {
        this.viewModelProvider = viewModelProvider;
        this.timerProvider = timerProvider;
        this.stateProvider = stateProvider;
        this.dataProvider = dataProvider;
        this.cacheProvider = cacheProvider;
        this.permissionProvider = permissionProvider;
        this.resourceProvider = resourceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Same as calling the constructor, with the arguments in the same order.
     */
    public static CheckInDependenciesFactory create(Provider<DashManager> viewModelProvider, Provider<TermsOfServiceInteractor> timerProvider, Provider<LocationTracker> stateProvider, Provider<DasherStateManager> dataProvider, Provider<PreDashManager> cacheProvider, Provider<NotificationsChecker> permissionProvider, Provider<ErrorMessageProvider> resourceProvider, Provider<Scheduler> dispatcherProvider) {
        return new CheckInDependenciesFactory(viewModelProvider, timerProvider, stateProvider, dataProvider, cacheProvider, permissionProvider, resourceProvider, dispatcherProvider);
    }

    /**
     * Builds a presenter directly from dependencies already resolved, with no provider involved;
     * get delegates here.
     */
    public static CheckInPresenter assemble(DashManager viewModelProvider, TermsOfServiceInteractor timerProvider, LocationTracker stateProvider, DasherStateManager dataProvider, PreDashManager cacheProvider, NotificationsChecker permissionProvider, ErrorMessageProvider resourceProvider, Scheduler dispatcherProvider) {
        return new CheckInPresenter(viewModelProvider, timerProvider, stateProvider, dataProvider, cacheProvider, permissionProvider, resourceProvider, dispatcherProvider);
    }

    /**
     * Calls get on all eight providers in order, so a provider that throws stops construction
     * before any presenter exists; every call yields a new CheckInPresenter.
     */
    @Override
    public CheckInPresenter get() {
        return assemble(this.viewModelProvider.get(), this.timerProvider.get(), this.stateProvider.get(), this.dataProvider.get(), this.cacheProvider.get(), this.permissionProvider.get(), this.resourceProvider.get(), this.dispatcherProvider.get());
    }
}
