package com.brarilio.driverapp.core.errors

/** A delivery's agreement could not be confirmed; fails the batch it belongs to. */
class DeliveryAgreementException(message: String, cause: Throwable) : RuntimeException(message, cause)
