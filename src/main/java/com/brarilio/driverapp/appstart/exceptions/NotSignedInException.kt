/*
 * RuntimeException with a fixed not-signed-in message and no cause.
 */
package com.brarilio.driverapp.appstart.exceptions

class NotSignedInException : RuntimeException("Not signed it")
