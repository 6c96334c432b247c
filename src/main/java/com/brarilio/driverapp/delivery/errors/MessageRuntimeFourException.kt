/*
 * Unchecked exception carrying a required message and no cause.
 */
package com.brarilio.driverapp.delivery.errors

class MessageRuntimeFourException(message: String) : RuntimeException(message)
