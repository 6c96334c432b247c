/*
 * Subclass of IllegalStateException whose constructor is internal, so only code in the same module
 * can create it.
 */
package com.brarilio.driverapp.managers.exceptions

class AuthTokenException internal constructor() : IllegalStateException() {
    /**
     * Readable anywhere but settable only inside this class, and it starts at 0.
     */
    var errorCode: Int = 0
        private set
}
