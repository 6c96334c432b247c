/*
 * Unchecked exception whose fixed message matches AllItemsOutOfStockException word for word, so
 * only the type tells the two apart.
 */
package com.brarilio.driverapp.managers.exceptions

class OrderCancelledException : RuntimeException("All items for the delivery were out of stock and the order is being cancelled.")
