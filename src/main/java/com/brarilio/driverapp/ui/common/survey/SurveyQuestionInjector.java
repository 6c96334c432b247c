/*
 * Sets a ChatWithSupportFragment's viewModelFactory field to the given SurveyViewModel factory; no
 * other state changes.
 */
package com.brarilio.driverapp.ui.common.survey;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class SurveyQuestionInjector {

  public static void injectListener(
      ChatWithSupportFragment fragment, ViewModelFactory<SurveyViewModel> viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
