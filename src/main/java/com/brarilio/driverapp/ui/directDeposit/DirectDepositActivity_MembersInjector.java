/*
 * Stores the given presenter in a DirectDepositActivity's presenter field by direct assignment.
 */
package com.brarilio.driverapp.ui.directDeposit;

public final class DirectDepositActivity_MembersInjector {
  public static void injectPresenter(DirectDepositActivity instance, DirectDepositPresenter presenter) {
    instance.presenter = presenter;
  }
}
