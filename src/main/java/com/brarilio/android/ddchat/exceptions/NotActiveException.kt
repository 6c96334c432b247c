/*
 * Internal IllegalStateException whose fixed message tells callers to call DDChat.start first.
 */
package com.brarilio.android.ddchat.exceptions

internal class NotActiveException : IllegalStateException("DDChat is not active for this user. Please call DDChat.start")
