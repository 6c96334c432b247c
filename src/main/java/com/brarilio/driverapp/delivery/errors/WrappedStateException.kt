/*
 * IllegalStateException around an optional cause; its message is the cause's toString, or null.
 */
package com.brarilio.driverapp.delivery.errors

class WrappedStateException(t: Throwable? = null) :
    IllegalStateException(t)
