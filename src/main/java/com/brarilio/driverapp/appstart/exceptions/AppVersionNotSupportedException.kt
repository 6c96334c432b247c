package com.brarilio.driverapp.appstart.exceptions

/**
 * Exception thrown if App is not supported
 */
class AppVersionNotSupportedException : IllegalStateException("Application is not supported and an update is required!")
