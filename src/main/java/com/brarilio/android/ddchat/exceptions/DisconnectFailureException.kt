/*
 * Reports a failed disconnect by putting both given throwables' string forms into one message.
 */
package com.brarilio.android.ddchat.exceptions

class DisconnectFailureException(first: Throwable?, second: Throwable?) :
    IllegalStateException("Disconnect exception $first $second")
