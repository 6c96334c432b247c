/*
 * Unchecked exception built from a required message, with no cause.
 */
package com.brarilio.driverapp.delivery.errors

class MessageRuntimeEightException(message: String) : RuntimeException(message)
