/*
 * Internal IllegalStateException whose fixed message tells callers to call DDChat.configure first.
 */
package com.brarilio.android.ddchat.exceptions

internal class NotConfiguredException : IllegalStateException("DDChat library is not configured. Please call DDChat.configure")
