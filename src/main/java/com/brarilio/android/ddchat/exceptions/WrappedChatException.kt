/*
 * Internal IllegalStateException taking the given exception as its cause, so its message is that
 * cause's toString().
 */
package com.brarilio.android.ddchat.exceptions

internal class WrappedChatException(ex: Exception) : IllegalStateException(ex)
