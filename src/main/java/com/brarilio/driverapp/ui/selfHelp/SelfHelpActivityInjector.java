/*
 * Assigns a SelfHelpViewModel factory to the given SelfHelpActivity's viewModelFactory field, with
 * no checks.
 */
package com.brarilio.driverapp.ui.selfHelp;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class SelfHelpActivityInjector {
    public static void injectDialogProvider(SelfHelpActivity provider, ViewModelFactory<SelfHelpViewModel> viewModelFactory) {
        provider.viewModelFactory  = viewModelFactory;
    }
}
