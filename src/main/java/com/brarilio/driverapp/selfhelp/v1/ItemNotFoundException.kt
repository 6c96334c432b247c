/*
 * Unchecked exception with a fixed message about an unmatched barcode.
 */
package com.brarilio.driverapp.selfhelp.v1

class ItemNotFoundException : RuntimeException("No item for the given barcode.")
