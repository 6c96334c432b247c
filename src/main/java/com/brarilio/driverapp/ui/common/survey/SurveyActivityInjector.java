/*
 * Fills two SurveyActivity fields: injectListener sets its SurveyViewModel factory and
 * injectDelegate sets its ContactSupportHelper. The two calls are independent and may run in
 * either order.
 */
package com.brarilio.driverapp.ui.common.survey;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.util.ContactSupportHelper;

public final class SurveyActivityInjector {

  public static void injectListener(
      SurveyActivity fragment, ViewModelFactory<SurveyViewModel> viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }

  public static void injectDelegate(SurveyActivity fragment, ContactSupportHelper delegate) {
    fragment.contactSupportHelper = delegate;
  }
}
