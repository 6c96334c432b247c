/*
 * Unchecked exception with a fixed message about a failed store confirmation.
 */
package com.brarilio.driverapp.delivery.errors

class StoreConfirmationException : RuntimeException("Error confirming Dx at store")
