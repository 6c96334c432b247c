/*
 * IllegalStateException that carries the given detail message, with no cause.
 */
package com.brarilio.driverapp.delivery.errors

class IllegalStateDetailException(message: String) : IllegalStateException(message)
