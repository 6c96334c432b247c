/*
 * Subclass of IllegalStateException with a caller-supplied message and no cause.
 */
package com.brarilio.driverapp.database.exceptions

class MarkDeliveryLeftException(message: String) : IllegalStateException(message)
