/*
 * Unchecked exception with a fixed out-of-stock cancellation message.
 */
package com.brarilio.driverapp.delivery.errors

class OutOfStockCancellationException : RuntimeException("All items for the delivery were out of stock and the order is being cancelled.")
