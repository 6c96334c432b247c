/*
 * Sets PickupFragment's package-private viewModelFactory and tapAndPayHelper fields;
 * injectPresenter stores its IntentResolver in tapAndPayHelper.
 */
package com.brarilio.driverapp.ui.onDash.pickup;

import com.brarilio.driverapp.intents.IntentResolver;
import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class PickupFieldInjector {
    public static void injectViewModel(PickupFragment instance, ViewModelFactory<PickupItemsViewModel2> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPresenter(PickupFragment instance, IntentResolver resolver) {
        instance.tapAndPayHelper = resolver;
    }
}
