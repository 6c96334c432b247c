/*
 * Internal plain Exception with a fixed message that push notifications are not enabled.
 */
package com.brarilio.android.ddchat.exceptions

internal class PushNotificationsDisabledException() : Exception("Push notifications not enabled")
