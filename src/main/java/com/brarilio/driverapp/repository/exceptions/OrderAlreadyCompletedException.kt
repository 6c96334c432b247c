/*
 * Unchecked exception whose message is fixed and which holds no extra state.
 */
package com.brarilio.driverapp.repository.exceptions

class OrderAlreadyCompletedException : RuntimeException("The order has already been completed.")
