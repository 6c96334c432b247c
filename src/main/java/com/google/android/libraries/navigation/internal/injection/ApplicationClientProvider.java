/*
 * Builds a ua.c client on each a() call. It pulls an Application, a tj.a clock, an aax.bf and an
 * rm.b from four agp.a providers and hands them to ServiceProviders.provideApplicationClient. The
 * create factory is the only way to get an instance, because the constructor is private. Nothing
 * is cached here, so every a() call queries each provider again and constructs a new client.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Application;

public final class ApplicationClientProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> routeRequestProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.rm.b> clearcutLoggerProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider;

    /**
     * The parameters take clock second, ahead of the route-request and logger providers, which is
     * not the order the fields are declared in.
     */
    private ApplicationClientProvider(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> routeRequestProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.rm.b> clearcutLoggerProvider) {
        this.applicationProvider = applicationProvider;
        this.clockProvider = clockProvider;
        this.routeRequestProvider = routeRequestProvider;
        this.clearcutLoggerProvider = clearcutLoggerProvider;
    }

    private com.google.android.libraries.navigation.internal.ua.c buildClient() {
        // Providers are queried in the order application, clock, route request, logger, to match
        // the parameter order of newClient.
        return newClient(this.applicationProvider.a(), this.clockProvider.a(), this.routeRequestProvider.a(), this.clearcutLoggerProvider.a());
    }

    /**
     * Arguments map by position: provider is the Application, provider2 the clock, provider3 the
     * aax.bf and provider4 the rm.b.
     */
    public static ApplicationClientProvider create(com.google.android.libraries.navigation.internal.agp.a<Application> provider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> provider2, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> provider3, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.rm.b> provider4) {
        return new ApplicationClientProvider(provider, provider2, provider3, provider4);
    }

    private static com.google.android.libraries.navigation.internal.ua.c newClient(Application application, com.google.android.libraries.navigation.internal.tj.a clock, com.google.android.libraries.navigation.internal.aax.bf routeRequest, com.google.android.libraries.navigation.internal.rm.b clearcutLogger) {
        // The constructed client is passed through j_2.b before it is returned.
        return com.google.android.libraries.navigation.internal.afs.j_2.b(ServiceProviders.provideApplicationClient(application, clock, routeRequest, clearcutLogger));
    }

    @Override
    public Object a() {
        return buildClient();
    }
}
