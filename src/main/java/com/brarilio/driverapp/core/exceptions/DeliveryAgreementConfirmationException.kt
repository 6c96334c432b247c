/*
 * RuntimeException that passes a nullable message and a nullable cause unchanged to the
 * superclass.
 */
package com.brarilio.driverapp.core.exceptions

class DeliveryAgreementConfirmationException(message: String?, cause: Throwable?) :
    RuntimeException(message, cause)
