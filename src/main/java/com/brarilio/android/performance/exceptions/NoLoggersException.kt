/*
 * Thrown when configuration selects no backends, so no repositories exist.
 */
package com.brarilio.android.performance.exceptions

class NoLoggersException
    : IllegalStateException("No loggers added during Performance library configuration!")
