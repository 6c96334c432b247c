/*
 * Subclass of IllegalStateException with a required message.
 */
package com.brarilio.driverapp.managers.exceptions

class NoCurrentDashException(msg: String) : IllegalStateException(msg)
