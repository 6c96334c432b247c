/*
 * Wraps a cause, so the message becomes the cause's toString; by default that cause is a new,
 * empty Exception.
 */
package com.brarilio.driverapp.managers.exceptions

class MaskPhoneNumberRetrievalException(error: Throwable = Exception()) : RuntimeException(error)
