package com.brarilio.driverapp;

import com.brarilio.android.core.OutcomeStatus;

import j.c.v;

import k.a.a;

public final class EventStreamFactory implements a {
    private final AppModule module;

    public EventStreamFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static EventStreamFactory create(AppModule appModule) {
        return new EventStreamFactory(appModule);
    }

    public static v<OutcomeStatus> provideEventStream(AppModule appModule) {
        // The stream comes from AppModule.dasherStateStream and is typed v<OutcomeStatus>. Each
        // get() calls the module again, so whether one stream is shared depends on that method.
        v<OutcomeStatus> dasherStateStream = appModule.dasherStateStream();
        h.b.b.c(dasherStateStream, "Cannot return null from a non-@Nullable @Provides method");
        return dasherStateStream;
    }

    @Override // k.a.a
    public v<OutcomeStatus> get() {
        return provideEventStream(this.module);
    }
}
