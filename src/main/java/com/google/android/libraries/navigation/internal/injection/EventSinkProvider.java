/*
 * Produces a bp.e_2 event sink on each a() call: it fetches the Application from its agp.a
 * provider and builds a new DefaultEventSink, passed through j_2.b. Instances come only from
 * create, because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Application;

public final class EventSinkProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider;

    private EventSinkProvider(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    private com.google.android.libraries.navigation.internal.bp.e_2 buildEventSink() {
        // The provider is asked on every call and no sink is cached, so each caller gets a
        // distinct instance.
        return newEventSink(this.applicationProvider.a());
    }

    public static EventSinkProvider create(com.google.android.libraries.navigation.internal.agp.a<Application> provider) {
        return new EventSinkProvider(provider);
    }

    private static com.google.android.libraries.navigation.internal.bp.e_2 newEventSink(Application application) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(new DefaultEventSink());
    }

    @Override
    public Object a() {
        return buildEventSink();
    }
}
