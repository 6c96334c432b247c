/*
 * Sets two fields of an existing SignatureFlowActivity. injectOrder puts the TaskManager into its
 * binding field, and injectViewModelProvider sets its viewModelFactory; the two calls are
 * independent.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation;

import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class SignatureFlowMembersInjector {
  public static void injectOrder(SignatureFlowActivity instance, TaskManager order) {
    instance.binding = order;
  }

  public static void injectViewModelProvider(SignatureFlowActivity instance,
      ViewModelFactory<SignatureConfirmationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
