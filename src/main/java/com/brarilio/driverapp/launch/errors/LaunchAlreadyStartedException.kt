package com.brarilio.driverapp.launch.errors

/**
 * An exception to be thrown if the LaunchController start has already been initiated.
 */
class LaunchAlreadyStartedException :
    IllegalStateException("LaunchController start have already been initiated")
