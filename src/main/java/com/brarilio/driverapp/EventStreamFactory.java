/*
 * Provides an RxJava Observable of OutcomeStatus taken from AppModule.dasherStateStream. get()
 * calls the module on every request, so whether subscribers share one stream depends on what
 * dasherStateStream returns.
 */
package com.brarilio.driverapp;

import com.brarilio.android.core.OutcomeStatus;

import dagger.internal.Preconditions;
import io.reactivex.Observable;

import javax.inject.Provider;

public final class EventStreamFactory implements Provider {
    private final AppModule module;

    public EventStreamFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static EventStreamFactory create(AppModule appModule) {
        return new EventStreamFactory(appModule);
    }

    public static Observable<OutcomeStatus> provideEventStream(AppModule appModule) {
        Observable<OutcomeStatus> dasherStateStream = appModule.dasherStateStream();
        // Only the Observable reference is checked for null; nothing is subscribed here.
        Preconditions.checkNotNull(dasherStateStream, "Cannot return null from a non-@Nullable @Provides method");
        return dasherStateStream;
    }

    @Override // javax.inject.Provider
    public Observable<OutcomeStatus> get() {
        return provideEventStream(this.module);
    }
}
