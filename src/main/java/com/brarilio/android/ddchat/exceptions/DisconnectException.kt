/*
 * Internal IllegalStateException whose message embeds both given throwables, printing "null" for
 * either absent one.
 */
package com.brarilio.android.ddchat.exceptions

internal class DisconnectException internal constructor(sendBirdException: Throwable?, backendException: Throwable?) :
    IllegalStateException("Disconnect exception $sendBirdException $backendException")
