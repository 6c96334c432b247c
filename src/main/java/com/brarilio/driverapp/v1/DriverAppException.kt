/*
 * Plain exception that carries just a message and no cause.
 */
package com.brarilio.driverapp.v1

class DriverAppException(message: String): Exception(message)
