package com.brarilio.android.core

/**
 * Throwable used when throwable is not provided.
 */
class MissingOutcomeThrowable internal constructor() : Throwable(
    message = "Throwable not provided for this Outcome"
)
