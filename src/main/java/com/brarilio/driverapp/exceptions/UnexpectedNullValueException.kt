/*
 * Extends Exception rather than RuntimeException, so Java callers must declare or catch it.
 */
package com.brarilio.driverapp.exceptions

class UnexpectedNullValueException(message: String) : Exception(message)
