/*
 * Unchecked exception whose fixed message is joined from two string literals.
 */
package com.brarilio.driverapp.delivery.errors

class OutOfStockException : RuntimeException(
    "All items for the delivery were out of stock and " +
        "the order is being cancelled."
)
