package com.brarilio.driverapp.appstart.exceptions

/**
 * Exception thrown when LaunchController is called more than once.
 */
class LaunchAlreadyStartedException : IllegalStateException("LaunchController start have already been initiated")
