/*
 * Unchecked exception created with neither a message nor a cause.
 */
package com.brarilio.driverapp.delivery.errors

class EmptyRuntimeException : RuntimeException()
