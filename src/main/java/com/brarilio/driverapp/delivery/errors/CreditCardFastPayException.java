/*
 * Checked exception with a fixed message; throwing methods must declare it or catch it.
 */
package com.brarilio.driverapp.delivery.errors;

public class CreditCardFastPayException extends Exception {
    public CreditCardFastPayException() {
        super("Attempted to use a credit card to set up Fast Pay account");
    }
}
