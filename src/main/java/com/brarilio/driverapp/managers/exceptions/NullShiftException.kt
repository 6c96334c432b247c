/*
 * Unchecked exception carrying a caller-supplied message.
 */
package com.brarilio.driverapp.managers.exceptions

class NullShiftException(message: String) : RuntimeException(message)
