/*
 * Unchecked exception holding a message about the cache state.
 */
package com.brarilio.driverapp.managers.exceptions

class InvalidCacheException(message: String) : RuntimeException(message)
