package com.brarilio.driverapp.ui.selfHelp.storeclosed;

import android.app.Application;

import com.brarilio.driverapp.analytics.FileUriProvider;
import com.brarilio.driverapp.analytics.ImageFileUtils;
import com.brarilio.driverapp.intents.IntentResolver;
import com.brarilio.driverapp.intents.MediaIntentFactory;
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry;

import j.c.d0;

/**
 * Builds a new VerifyStoreClosedViewModel on each get(). Nothing is cached between calls.
 */
public final class ProgressScreenFactory implements k.a.a<VerifyStoreClosedViewModel> {
    private final k.a.a<d0> backgroundProvider;

    private final k.a.a<Application> applicationProvider;

    private final k.a.a<d0> dispatcherProvider;

    private final k.a.a<IntentResolver> orderRepositoryProvider;

    private final k.a.a<FileUriProvider> deliveryProvider;

    private final k.a.a<ImageFileUtils> sessionProvider;

    private final k.a.a<MediaIntentFactory> stateRepositoryProvider;

    private final k.a.a<DasherReportStoreClosedTelemetry> tracerProvider;

    /**
     * dispatcherProvider and backgroundProvider share one type, so swapping them here, in create
     * or in get still compiles but hands the view model the wrong one. Keep dispatcher seventh and
     * background eighth, as newInstance expects.
     */
    public ProgressScreenFactory(k.a.a<IntentResolver> orderRepositoryProvider, k.a.a<MediaIntentFactory> stateRepositoryProvider, k.a.a<Application> applicationProvider, k.a.a<ImageFileUtils> sessionProvider, k.a.a<FileUriProvider> deliveryProvider, k.a.a<DasherReportStoreClosedTelemetry> tracerProvider, k.a.a<d0> dispatcherProvider, k.a.a<d0> backgroundProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.stateRepositoryProvider = stateRepositoryProvider;
        this.applicationProvider = applicationProvider;
        this.sessionProvider = sessionProvider;
        this.deliveryProvider = deliveryProvider;
        this.tracerProvider = tracerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.backgroundProvider = backgroundProvider;
    }

    public static ProgressScreenFactory create(k.a.a<IntentResolver> orderRepositoryProvider, k.a.a<MediaIntentFactory> stateRepositoryProvider, k.a.a<Application> applicationProvider, k.a.a<ImageFileUtils> sessionProvider, k.a.a<FileUriProvider> deliveryProvider, k.a.a<DasherReportStoreClosedTelemetry> tracerProvider, k.a.a<d0> dispatcherProvider, k.a.a<d0> backgroundProvider) {
        return new ProgressScreenFactory(orderRepositoryProvider, stateRepositoryProvider, applicationProvider, sessionProvider, deliveryProvider, tracerProvider, dispatcherProvider, backgroundProvider);
    }

    public static VerifyStoreClosedViewModel newInstance(IntentResolver orderRepository, MediaIntentFactory stateRepository, Application application, ImageFileUtils session, FileUriProvider delivery, DasherReportStoreClosedTelemetry tracer, d0 dispatcher, d0 background) {
        return new VerifyStoreClosedViewModel(orderRepository, stateRepository, application, session, delivery, tracer, dispatcher, background);
    }

    @Override
    public VerifyStoreClosedViewModel get() {
        // Field names don't follow their types. orderRepositoryProvider gives the IntentResolver,
        // stateRepositoryProvider the MediaIntentFactory, sessionProvider the ImageFileUtils and
        // deliveryProvider the FileUriProvider.
        VerifyStoreClosedViewModel newInstance = newInstance(this.orderRepositoryProvider.get(), this.stateRepositoryProvider.get(), this.applicationProvider.get(), this.sessionProvider.get(), this.deliveryProvider.get(), this.tracerProvider.get(), this.dispatcherProvider.get(), this.backgroundProvider.get());
        return newInstance;
    }
}
