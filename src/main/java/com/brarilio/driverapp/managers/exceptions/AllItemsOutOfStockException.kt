/*
 * Unchecked exception whose message is fixed text; its constructor takes no arguments.
 */
package com.brarilio.driverapp.managers.exceptions

class AllItemsOutOfStockException : RuntimeException("All items for the delivery were out of stock and the order is being cancelled.")
