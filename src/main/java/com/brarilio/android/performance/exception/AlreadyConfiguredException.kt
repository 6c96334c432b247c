package com.brarilio.android.performance.exception

/**
 * Exception thrown when library is re-configured
 */
internal class AlreadyConfiguredException :
    IllegalStateException("Performance library is already configured!")
