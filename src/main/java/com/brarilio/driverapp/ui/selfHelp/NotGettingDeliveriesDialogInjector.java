/*
 * Writes the three dependencies of NotGettingDeliveriesDialog, one field per method, without
 * validation, so a null argument is stored as is. injectAnalytics fills the field named analytics
 * with a ForceRefresher.
 */
package com.brarilio.driverapp.ui.selfHelp;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.acceptDecline.DasherViewModel;
import com.brarilio.driverapp.util.ForceRefresher;

public final class NotGettingDeliveriesDialogInjector {
    public static void injectDashManager(NotGettingDeliveriesDialog injectee, DashManager dashManager) {
        injectee.dashManager  = dashManager;
    }

    public static void injectAnalytics(NotGettingDeliveriesDialog injectee, ForceRefresher analytics) {
        injectee.analytics  = analytics;
    }

    public static void injectViewModelFactory(NotGettingDeliveriesDialog injectee, ViewModelFactory<DasherViewModel> viewModelFactory) {
        injectee.viewModelFactory  = viewModelFactory;
    }
}
