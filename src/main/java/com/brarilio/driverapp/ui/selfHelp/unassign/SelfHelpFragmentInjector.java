/*
 * Sets the view-model factory on a SelfHelpFragment by writing its presenter field directly from
 * outside the fragment.
 */
package com.brarilio.driverapp.ui.selfHelp.unassign;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class SelfHelpFragmentInjector {
  public static void setPresenter(SelfHelpFragment instance,
      ViewModelFactory<UnassignDialogViewModel> presenter) {
    instance.presenter = presenter;
  }
}
