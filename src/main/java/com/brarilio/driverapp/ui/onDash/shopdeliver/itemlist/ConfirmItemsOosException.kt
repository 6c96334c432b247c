package com.brarilio.driverapp.ui.onDash.shopdeliver.itemlist

/**
 * Unchecked exception with a fixed message and no cause or fields.
 */
class ConfirmItemsOosException : RuntimeException("Confirm pending items are actually out of stock.")
