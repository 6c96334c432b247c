/*
 * IllegalStateException with a fixed message about a missing payment account.
 */
package com.brarilio.driverapp.delivery.errors

class PaymentAccountMissingException : IllegalStateException("No payment account found")
