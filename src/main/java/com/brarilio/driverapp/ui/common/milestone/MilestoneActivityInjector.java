/*
 * Writes the supplied MilestoneViewModel factory into a MilestoneCompletionActivity's
 * viewModelFactory field; nothing else on the activity is touched.
 */
package com.brarilio.driverapp.ui.common.milestone;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class MilestoneActivityInjector {

  public static void injectListener(
      MilestoneCompletionActivity fragment,
      ViewModelFactory<MilestoneViewModel> viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
