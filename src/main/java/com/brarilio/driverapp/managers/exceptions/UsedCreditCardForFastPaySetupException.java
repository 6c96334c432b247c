/*
 * Checked exception with a fixed message reporting that a credit card was used for Fast Pay setup.
 */
package com.brarilio.driverapp.managers.exceptions;

public class UsedCreditCardForFastPaySetupException extends Exception {

    public UsedCreditCardForFastPaySetupException() {
        super("Attempted to use a credit card to set up Fast Pay account");
    }
}
