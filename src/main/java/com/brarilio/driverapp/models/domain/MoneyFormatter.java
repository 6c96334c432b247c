package com.brarilio.driverapp.models.domain;

/**
 * Base of the pay items listed in the earnings screens; each item maps its payment status to a
 * code (0 paid, 1 pending, 2 failed or cancelled, 3 unknown).
 */
public abstract class MoneyFormatter {

    public abstract int getStatusCode();
}
