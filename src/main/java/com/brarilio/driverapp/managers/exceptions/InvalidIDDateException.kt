/*
 * Extends NullPointerException with a message, so NullPointerException handlers catch it too.
 */
package com.brarilio.driverapp.managers.exceptions

class InvalidIDDateException(message: String) : NullPointerException(message)
