/*
 * IllegalStateException with an integer code that is zero by default and can only be set inside
 * the class.
 */
package com.brarilio.driverapp.delivery.errors

class ErrorCodeException : IllegalStateException() {

    var code: Int = 0
        private set
}
