/*
 * IllegalStateException created without a message or a cause.
 */
package com.brarilio.driverapp.delivery.errors

class IllegalStateEmptyException : IllegalStateException()
