package com.brarilio.driverapp.appstart.exceptions

/**
 * Exception thrown if App is not authorized
 */
class UnauthorizedException : IllegalStateException("Unauthorized. HTTP ERROR 401")
