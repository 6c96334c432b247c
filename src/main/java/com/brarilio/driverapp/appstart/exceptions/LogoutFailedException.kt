/*
 * IllegalStateException that passes its required, non-null message straight to the superclass.
 */
package com.brarilio.driverapp.appstart.exceptions

class LogoutFailedException(message: String) : IllegalStateException(message)
