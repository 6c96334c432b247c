package com.brarilio.android.tracking.error

/**
 * Error to throw when this tracking library is not initialized.
 */
class NotInitializedException : Exception("Tracking library not initialized.")
