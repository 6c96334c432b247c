/*
 * Checked exception with a fixed message reporting that a prepaid card was used for Fast Pay
 * setup.
 */
package com.brarilio.driverapp.managers.exceptions;

public class UsedPrepaidCardForFastPaySetupException extends Exception {

    public UsedPrepaidCardForFastPaySetupException() {
        super("Attempted to use a prepaid card to set up Fast Pay account");
    }
}
