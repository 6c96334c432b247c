/*
 * Unchecked exception built only from a required message string.
 */
package com.brarilio.driverapp.delivery.errors

class MessageRuntimeFiveException(message: String) : RuntimeException(message)
