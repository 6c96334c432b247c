/*
 * Unchecked exception built from a non-null message, with no cause.
 */
package com.brarilio.driverapp.core.exceptions

class MessageException(private val msg: String) : RuntimeException(msg)
