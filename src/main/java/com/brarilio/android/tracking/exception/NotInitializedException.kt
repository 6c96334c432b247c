package com.brarilio.android.tracking.exception

/**
 * Exception thrown when Tracking is attempted to be used without following initialization
 */
class NotInitializedException :
    Exception("Tracking library not initialized.")
