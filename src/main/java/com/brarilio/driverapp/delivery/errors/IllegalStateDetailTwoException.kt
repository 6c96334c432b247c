/*
 * IllegalStateException whose message is the given msg string.
 */
package com.brarilio.driverapp.delivery.errors

class IllegalStateDetailTwoException(msg: String) : IllegalStateException(msg)
