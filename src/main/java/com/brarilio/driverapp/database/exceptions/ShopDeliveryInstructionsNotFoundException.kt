/*
 * Subclass of IllegalStateException built from a message alone, without any cause.
 */
package com.brarilio.driverapp.database.exceptions

class ShopDeliveryInstructionsNotFoundException(message: String) : IllegalStateException(message)
