/*
 * Unchecked exception carrying only a required message string.
 */
package com.brarilio.driverapp.delivery.errors

class MessageRuntimeTwoException(message: String) : RuntimeException(message)
