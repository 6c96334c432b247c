package com.brarilio.driverapp.launch.errors

/**
 * Error for when the user is not signed in.
 */
class NotSignedInException : RuntimeException("Not signed it")
