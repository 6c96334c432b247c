/*
 * Unchecked exception with a fixed message about an already-completed order.
 */
package com.brarilio.driverapp.selfhelp.v1

class OrderAlreadyCompletedException : RuntimeException("The order has already been completed.")
