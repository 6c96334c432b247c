/*
 * IllegalStateException built from a required msg string.
 */
package com.brarilio.driverapp.delivery.errors

class IllegalStateMsgException(msg: String) : IllegalStateException(msg)
