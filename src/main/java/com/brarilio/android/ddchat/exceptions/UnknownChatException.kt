/*
 * Internal IllegalStateException built with no arguments, so its message and cause are null.
 */
package com.brarilio.android.ddchat.exceptions

internal class UnknownChatException : IllegalStateException()
