/*
 * Callback that a host implements to learn that the user wants to change bank info.
 */
package com.brarilio.driverapp.ui.directDeposit.l;

public interface BankDetailsListener {
    void onChangeBankInfo();
}
