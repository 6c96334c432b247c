/*
 * Dependency provider for VerifyStoreClosedViewModel, built from eight providers. get() resolves
 * each of them once and passes the results to newInstance, which forwards them to the view model
 * constructor in the same order. The names of several fields do not follow their types, and two
 * slots share the type Scheduler, so the order of dispatcher and background is kept only by
 * position.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed;

import android.app.Application;

import com.brarilio.driverapp.analytics.FileUriProvider;
import com.brarilio.driverapp.analytics.ImageFileUtils;
import com.brarilio.driverapp.intents.IntentResolver;
import com.brarilio.driverapp.intents.MediaIntentFactory;
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ProgressScreenFactory implements Provider<VerifyStoreClosedViewModel> {
    /**
     * Passed last, after dispatcherProvider. Both are Provider<Scheduler>, so swapping them still
     * compiles and silently changes which scheduler the view model uses for what.
     */
    private final Provider<Scheduler> backgroundProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<Scheduler> dispatcherProvider;

    /**
     * Despite its name, this supplies the IntentResolver, the first constructor argument.
     */
    private final Provider<IntentResolver> orderRepositoryProvider;

    /**
     * Supplies the FileUriProvider, fifth in the constructor order.
     */
    private final Provider<FileUriProvider> deliveryProvider;

    /**
     * Supplies the ImageFileUtils, fourth in the constructor order.
     */
    private final Provider<ImageFileUtils> sessionProvider;

    /**
     * Supplies the MediaIntentFactory, second in the constructor order.
     */
    private final Provider<MediaIntentFactory> stateRepositoryProvider;

    private final Provider<DasherReportStoreClosedTelemetry> tracerProvider;

    /**
     * Parameter order is the view model's constructor order: IntentResolver, MediaIntentFactory,
     * Application, ImageFileUtils, FileUriProvider, telemetry, dispatcher, background.
     */
    public ProgressScreenFactory(Provider<IntentResolver> orderRepositoryProvider, Provider<MediaIntentFactory> stateRepositoryProvider, Provider<Application> applicationProvider, Provider<ImageFileUtils> sessionProvider, Provider<FileUriProvider> deliveryProvider, Provider<DasherReportStoreClosedTelemetry> tracerProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> backgroundProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.stateRepositoryProvider = stateRepositoryProvider;
        this.applicationProvider = applicationProvider;
        this.sessionProvider = sessionProvider;
        this.deliveryProvider = deliveryProvider;
        this.tracerProvider = tracerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.backgroundProvider = backgroundProvider;
    }

    public static ProgressScreenFactory create(Provider<IntentResolver> orderRepositoryProvider, Provider<MediaIntentFactory> stateRepositoryProvider, Provider<Application> applicationProvider, Provider<ImageFileUtils> sessionProvider, Provider<FileUriProvider> deliveryProvider, Provider<DasherReportStoreClosedTelemetry> tracerProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> backgroundProvider) {
        return new ProgressScreenFactory(orderRepositoryProvider, stateRepositoryProvider, applicationProvider, sessionProvider, deliveryProvider, tracerProvider, dispatcherProvider, backgroundProvider);
    }

    /**
     * The two trailing Scheduler arguments must stay in dispatcher-then-background order; the
     * types alone do not enforce it.
     */
    public static VerifyStoreClosedViewModel newInstance(IntentResolver orderRepository, MediaIntentFactory stateRepository, Application application, ImageFileUtils session, FileUriProvider delivery, DasherReportStoreClosedTelemetry tracer, Scheduler dispatcher, Scheduler background) {
        return new VerifyStoreClosedViewModel(orderRepository, stateRepository, application, session, delivery, tracer, dispatcher, background);
    }

    @Override
    public VerifyStoreClosedViewModel get() {
        // Resolves all eight providers on every call and returns a new view model each time.
        VerifyStoreClosedViewModel newInstance = newInstance(this.orderRepositoryProvider.get(), this.stateRepositoryProvider.get(), this.applicationProvider.get(), this.sessionProvider.get(), this.deliveryProvider.get(), this.tracerProvider.get(), this.dispatcherProvider.get(), this.backgroundProvider.get());
        return newInstance;
    }
}
