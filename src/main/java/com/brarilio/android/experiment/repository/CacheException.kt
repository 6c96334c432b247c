package com.brarilio.android.experiment.repository

/**
 * Exception thrown when cache errors occur.
 */
data class CacheException(val msg: String) : Exception(msg)
