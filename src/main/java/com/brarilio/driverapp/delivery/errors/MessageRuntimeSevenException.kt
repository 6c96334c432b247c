/*
 * Unchecked exception whose only input is a required message.
 */
package com.brarilio.driverapp.delivery.errors

class MessageRuntimeSevenException(message: String) : RuntimeException(message)
