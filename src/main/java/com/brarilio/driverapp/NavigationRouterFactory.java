/*
 * Provides a ReportingNavigatorFactory typed for DeliveryStepLocation, taken from
 * AppModule.provideNavigator. get() delegates to provideNavigationRouter each time.
 */
package com.brarilio.driverapp;

import com.brarilio.android.navigation.common.models.DeliveryStepLocation;
import com.brarilio.android.navigation.common.callback.ReportingNavigatorFactory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationRouterFactory implements Provider {
    private final AppModule component;

    public NavigationRouterFactory(AppModule appComponent) {
        this.component = appComponent;
    }

    public static NavigationRouterFactory create(AppModule appComponent) {
        return new NavigationRouterFactory(appComponent);
    }

    public static ReportingNavigatorFactory<DeliveryStepLocation<?>> provideNavigationRouter(AppModule appComponent) {
        // The local is the raw ReportingNavigatorFactory, so returning it as the parameterized
        // type is an unchecked conversion. The type argument is not checked at runtime, and only
        // nullness is verified.
        ReportingNavigatorFactory provideNavigator = appComponent.provideNavigator();
        Preconditions.checkNotNull(provideNavigator, "Cannot return null from a non-@Nullable @Provides method");
        return provideNavigator;
    }

    @Override // javax.inject.Provider
    public ReportingNavigatorFactory<DeliveryStepLocation<?>> get() {
        return provideNavigationRouter(this.component);
    }
}
