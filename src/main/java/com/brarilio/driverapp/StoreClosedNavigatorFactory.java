package com.brarilio.driverapp;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.StoreClosurePresenter;

import dagger.internal.Preconditions;

public final class StoreClosedNavigatorFactory {
    /**
     * Stateless: the only entry point is this static method, which asks the module for a
     * StoreClosurePresenter built from the given DasherStateManager.
     */
    public static StoreClosurePresenter provideStoreClosedNavigator(AppModule appComponent, DasherStateManager dasherStateManager) {
        StoreClosurePresenter provideStoreClosedNavigator = appComponent.provideStoreClosedNavigator(dasherStateManager);
        Preconditions.checkNotNull(provideStoreClosedNavigator, "Cannot return null from a non-@Nullable @Provides method");
        return provideStoreClosedNavigator;
    }
}
