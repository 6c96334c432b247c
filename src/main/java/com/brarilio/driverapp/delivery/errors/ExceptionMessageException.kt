/*
 * Unchecked exception that takes its message from its single argument.
 */
package com.brarilio.driverapp.delivery.errors

class ExceptionMessageException(exceptionMessage: String) :
    RuntimeException(exceptionMessage)
