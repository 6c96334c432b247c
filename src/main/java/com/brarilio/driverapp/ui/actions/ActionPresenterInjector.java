/*
 * Sets the view model factory on a CommandoModeInfoDialog by assigning its field directly, with no
 * null check.
 */
package com.brarilio.driverapp.ui.actions;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class ActionPresenterInjector {
    public static void injectListener(CommandoModeInfoDialog instance, ViewModelFactory<CommandoModeInfoViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
