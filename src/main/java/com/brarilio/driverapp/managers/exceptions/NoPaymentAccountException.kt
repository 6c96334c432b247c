/*
 * Subclass of IllegalStateException with a fixed message and no arguments.
 */
package com.brarilio.driverapp.managers.exceptions

class NoPaymentAccountException : IllegalStateException("No payment account found")
