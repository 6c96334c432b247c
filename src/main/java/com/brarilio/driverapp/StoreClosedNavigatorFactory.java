package com.brarilio.driverapp;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.StoreClosurePresenter;

import k.a.a;

public final class StoreClosedNavigatorFactory implements a {
    /**
     * Stateless: the only entry point is this static method, which asks the component for a
     * StoreClosurePresenter built from the given DasherStateManager.
     */
    public static StoreClosurePresenter provideStoreClosedNavigator(AppComponent appComponent, DasherStateManager dasherStateManager) {
        StoreClosurePresenter provideStoreClosedNavigator = appComponent.provideStoreClosedNavigator(dasherStateManager);
        h.b.b.c(provideStoreClosedNavigator, "Cannot return null from a non-@Nullable @Provides method");
        return provideStoreClosedNavigator;
    }
}
