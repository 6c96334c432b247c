/*
 * Exception that carries only an error message and no cause.
 */
package com.brarilio.driverapp.v1

class DriverAppErrorException(errorMessage: String) : Exception(errorMessage)
