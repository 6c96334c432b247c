package com.brarilio.driverapp.launch.errors

/**
 * An exception to be thrown if we detect the application is not supported and an update is required.
 */
class AppUnsupportedException :
    IllegalStateException("Application is not supported and an update is required!")
