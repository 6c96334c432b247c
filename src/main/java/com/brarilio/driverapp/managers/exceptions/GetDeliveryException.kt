/*
 * Unchecked exception carrying only a caller-supplied message.
 */
package com.brarilio.driverapp.managers.exceptions

class GetDeliveryException(message: String) : RuntimeException(message)
