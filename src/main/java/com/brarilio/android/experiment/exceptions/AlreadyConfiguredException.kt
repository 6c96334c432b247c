package com.brarilio.android.experiment.exceptions

/**
 * Exception thrown when the experiments library is configured more than once
 */
class AlreadyConfiguredException : IllegalStateException("Experiments library is already configured!")
