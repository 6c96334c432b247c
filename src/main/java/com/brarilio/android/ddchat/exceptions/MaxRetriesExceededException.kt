/*
 * Internal plain Exception, not an IllegalStateException, with a fixed exceeded-retry-count
 * message.
 */
package com.brarilio.android.ddchat.exceptions

internal class MaxRetriesExceededException : Exception("Exceeded the max retry count")
