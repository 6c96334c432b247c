/*
 * Unchecked exception that takes only a message and has no cause.
 */
package com.brarilio.driverapp.delivery.errors

class MessageOnlyException(message: String) :
    RuntimeException(message)
