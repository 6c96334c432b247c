/*
 * get() reads six providers left to right and hands the values, in the same order, to the static
 * provideNavigation. That method forwards them to the module and null-checks the result. The
 * providers are fixed at construction but not read until get(), so a dependency that fails to
 * build shows up only when a NavigationRepository is requested. No result is kept between calls.
 */
package com.brarilio.driverapp;

import com.brarilio.android.navigation.common.models.DeliveryStepLocation;
import com.brarilio.android.navigation.common.callback.ReportingNavigatorFactory;
import com.brarilio.driverapp.api.CorrelationApi;
import com.brarilio.driverapp.util.PreferenceStore;
import com.brarilio.driverapp.core.telemetry.GeoCorrelationTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.delivery2.NavigationRepository;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds NavigationRepository through AppModule.provideDeliveryRouter from a navigator factory, a
 * PreferenceStore, a DasherExperimentHelper, a CorrelationApi, a Scheduler and a
 * GeoCorrelationTelemetry.
 */
public final class ProvideNavigationFactory implements Provider<NavigationRepository> {
    private final AppModule module;
    /**
     * Supplies the ReportingNavigatorFactory, typed to DeliveryStepLocation of any type argument,
     * that goes first to provideDeliveryRouter.
     */
    private final Provider<ReportingNavigatorFactory<DeliveryStepLocation<?>>> navigatorProvider;
    /**
     * Supplies the PreferenceStore passed second, as optionsStore.
     */
    private final Provider<PreferenceStore> stateProvider;
    /**
     * Supplies the DasherExperimentHelper passed third, as dashRepository.
     */
    private final Provider<DasherExperimentHelper> sessionProvider;
    /**
     * Supplies the CorrelationApi passed fourth.
     */
    private final Provider<CorrelationApi> apiProvider;
    /**
     * ProvideSchedulerFactory and ProvideIoSchedulerFactory both produce Scheduler, so the type alone
     * does not show which one arrives here.
     */
    private final Provider<Scheduler> schedulerProvider;
    /**
     * Supplies the GeoCorrelationTelemetry passed last, as geoCorrelationPrefs.
     */
    private final Provider<GeoCorrelationTelemetry> prefsProvider;

    /**
     * Only stores the providers and reads none of them, so building this factory triggers no
     * dependency creation.
     */
    public ProvideNavigationFactory(AppModule module, Provider<ReportingNavigatorFactory<DeliveryStepLocation<?>>> navigatorProvider, Provider<PreferenceStore> stateProvider, Provider<DasherExperimentHelper> sessionProvider, Provider<CorrelationApi> apiProvider, Provider<Scheduler> schedulerProvider, Provider<GeoCorrelationTelemetry> prefsProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.stateProvider = stateProvider;
        this.sessionProvider = sessionProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
        this.prefsProvider = prefsProvider;
    }

    public static ProvideNavigationFactory create(AppModule module, Provider<ReportingNavigatorFactory<DeliveryStepLocation<?>>> navigatorProvider, Provider<PreferenceStore> stateProvider, Provider<DasherExperimentHelper> sessionProvider, Provider<CorrelationApi> apiProvider, Provider<Scheduler> schedulerProvider, Provider<GeoCorrelationTelemetry> prefsProvider) {
        return new ProvideNavigationFactory(module, navigatorProvider, stateProvider, sessionProvider, apiProvider, schedulerProvider, prefsProvider);
    }

    /**
     * The parameter names differ from the fields, and the Scheduler is passed as
     * correlationScheduler. provideDeliveryRouter fixes the argument order.
     */
    public static NavigationRepository provideNavigation(AppModule module, ReportingNavigatorFactory<DeliveryStepLocation<?>> navigator, PreferenceStore optionsStore, DasherExperimentHelper dashRepository, CorrelationApi correlationApi, Scheduler correlationScheduler, GeoCorrelationTelemetry geoCorrelationPrefs) {
        // If provideDeliveryRouter returns null, checkNotNull throws NullPointerException with the
        // given message.
        return Preconditions.checkNotNull(module.provideDeliveryRouter(navigator, optionsStore, dashRepository, correlationApi, correlationScheduler, geoCorrelationPrefs), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NavigationRepository get() {
        // The scheduler is read fifth, after the CorrelationApi, matching the module's parameter
        // order.
        return provideNavigation(this.module, this.navigatorProvider.get(), this.stateProvider.get(), this.sessionProvider.get(), this.apiProvider.get(), this.schedulerProvider.get(), this.prefsProvider.get());
    }
}
