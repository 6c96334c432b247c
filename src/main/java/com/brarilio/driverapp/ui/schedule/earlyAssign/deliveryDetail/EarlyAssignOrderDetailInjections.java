/*
 * Static setters that put four dependencies into EarlyAssignOrderDetailFragment's package-visible
 * fields. They must run before onCreate, which passes bonusConfig and featureFlags to the
 * presenter.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail;

import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.EarlyAssignOrderMapViewModel;
import com.brarilio.driverapp.util.NavigationLauncher;

public final class EarlyAssignOrderDetailInjections {
    public static void injectFeatureFlags(EarlyAssignOrderDetailFragment instance, DasherExperimentHelper featureFlags) {
        instance.featureFlags = featureFlags;
    }

    public static void injectBonusConfig(EarlyAssignOrderDetailFragment instance, GlobalVariableManager bonusConfig) {
        instance.bonusConfig = bonusConfig;
    }

    public static void injectNavigator(EarlyAssignOrderDetailFragment instance, NavigationLauncher navigator) {
        instance.navigator = navigator;
    }

    /**
     * Without this factory, the fragment's getViewModel cannot create the map view model it
     * observes.
     */
    public static void injectViewModelFactory(EarlyAssignOrderDetailFragment instance, ViewModelFactory<EarlyAssignOrderMapViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
