/*
 * Internal IllegalStateException whose fixed message tells callers to call DDChat.initialize
 * first.
 */
package com.brarilio.android.ddchat.exceptions

internal class NotInitializedException : IllegalStateException("DDChat library is not initialized. Please call DDChat.initialize")
