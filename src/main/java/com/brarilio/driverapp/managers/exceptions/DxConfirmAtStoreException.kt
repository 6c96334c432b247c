/*
 * Unchecked exception with a fixed message and no arguments.
 */
package com.brarilio.driverapp.managers.exceptions

class DxConfirmAtStoreException : RuntimeException("Error confirming Dx at store")
