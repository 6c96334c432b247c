package com.brarilio.android.experiment.exceptions

/**
 * Exception thrown when the experiments library is used before it has been configured.
 */
class NotConfiguredException : IllegalStateException("Experiments library is not configured!")
