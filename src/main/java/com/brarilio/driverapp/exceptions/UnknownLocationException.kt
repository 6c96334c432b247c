/*
 * Checked exception for Java callers; the error text becomes the message.
 */
package com.brarilio.driverapp.exceptions

class UnknownLocationException(errorMessage: String) : Exception(errorMessage)
