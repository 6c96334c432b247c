package com.brarilio.driverapp.launch.errors

/**
 * An exception to be thrown if we detect the Dasher is unauthorized.
 */
class UnauthorizedException : IllegalStateException("Unauthorized. HTTP ERROR 401")
