package com.brarilio.android.performance.exception

/**
 * Exception thrown when no loggers are passed during initialization
 */
internal class NoLoggersAssignedException :
    IllegalStateException("No loggers added during Performance library configuration!")
