/*
 * Signals an invalid channel as an IllegalStateException with no message and no cause.
 */
package com.brarilio.android.ddchat.exceptions

class InvalidChannelException : IllegalStateException()
