/*
 * Static setters that give ConfirmStoreClosedDialog two factories: one for its own view model and
 * one for a SelfHelpViewModel.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpViewModel;

public final class ProgressViewMembersInjector {
    /**
     * Fills parentViewModelFactory, which is separate from the dialog's own viewModelFactory.
     */
    public static void injectTaskModel(ConfirmStoreClosedDialog instance, ViewModelFactory<SelfHelpViewModel> viewModel) {
        instance.parentViewModelFactory = viewModel;
    }

    public static void injectViewModel(ConfirmStoreClosedDialog instance, ViewModelFactory<ConfirmStoreClosedViewModel> viewModel) {
        instance.viewModelFactory = viewModel;
    }
}
