package com.brarilio.driverapp.delivery.errors

/**
 * No masked phone number could be had for a delivery, with the lookup's error as the cause when
 * there was one.
 */
class MaskedNumberRetrievalException(cause: Throwable? = null) :
    RuntimeException("Unable to retrieve masked number", cause)
