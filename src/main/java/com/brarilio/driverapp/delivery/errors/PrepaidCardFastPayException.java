/*
 * Checked exception with a fixed message; throwing methods must declare it or catch it.
 */
package com.brarilio.driverapp.delivery.errors;

public class PrepaidCardFastPayException extends Exception {
    public PrepaidCardFastPayException() {
        super("Attempted to use a prepaid card to set up Fast Pay account");
    }
}
