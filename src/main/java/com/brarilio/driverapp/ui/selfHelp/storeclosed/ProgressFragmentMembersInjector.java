/*
 * Static setters that give StorePaySummaryDialog two factories: one for its own
 * PaySummaryViewModel and one for a SelfHelpViewModel.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpViewModel;

public final class ProgressFragmentMembersInjector {
    /**
     * Writes parentViewModelFactory, a separate field from viewModelFactory below.
     */
    public static void injectTaskModel(StorePaySummaryDialog instance, ViewModelFactory<SelfHelpViewModel> viewModel) {
        instance.parentViewModelFactory = viewModel;
    }

    public static void injectViewModel(StorePaySummaryDialog instance, ViewModelFactory<PaySummaryViewModel> viewModel) {
        instance.viewModelFactory = viewModel;
    }
}
