/*
 * Unchecked exception with a required message and no cause.
 */
package com.brarilio.driverapp.managers.exceptions

class NullDeliveryException(message: String) : RuntimeException(message)
