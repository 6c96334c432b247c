/*
 * Unchecked exception with a fixed message, no cause and no fields.
 */
package com.brarilio.driverapp.repository.exceptions

class NoItemForBarcodeException : RuntimeException("No item for the given barcode.")
