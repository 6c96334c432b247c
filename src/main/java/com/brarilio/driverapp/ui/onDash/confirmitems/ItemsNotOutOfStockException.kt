/*
 * Runtime exception with a fixed message about confirming that pending items are out of stock.
 */
package com.brarilio.driverapp.ui.onDash.confirmitems

class ItemsNotOutOfStockException : RuntimeException("Confirm pending items are actually out of stock.")
