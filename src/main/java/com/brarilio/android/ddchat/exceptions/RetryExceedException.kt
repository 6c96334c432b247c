/*
 * A plain Exception, not an IllegalStateException, with a fixed message about exceeding the retry
 * count.
 */
package com.brarilio.android.ddchat.exceptions

class RetryExceedException : Exception("Exceeded the max retry count")
