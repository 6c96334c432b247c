/*
 * Unchecked exception that requires a message and takes no cause.
 */
package com.brarilio.driverapp.delivery.errors

class MessageRuntimeThreeException(message: String) : RuntimeException(message)
