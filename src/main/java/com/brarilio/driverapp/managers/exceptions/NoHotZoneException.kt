/*
 * Unchecked exception carrying a caller-supplied message.
 */
package com.brarilio.driverapp.managers.exceptions

class NoHotZoneException(message: String) : RuntimeException(message)
