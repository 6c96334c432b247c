/*
 * Unchecked exception: an empty argument yields the message "no cached data " with a trailing
 * space.
 */
package com.brarilio.driverapp.repository.exceptions

class CacheNotInitializedException(message: String = "") : RuntimeException("no cached data $message")
