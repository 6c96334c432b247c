/*
 * Internal data-class exception whose message is msg, so equality and hashing compare by that
 * text.
 */
package com.brarilio.android.experiment.data

internal data class CacheException(private val msg: String) : Exception(msg)
