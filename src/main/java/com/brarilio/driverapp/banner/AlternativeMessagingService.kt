package com.brarilio.driverapp.banner

import com.google.firebase.messaging.RemoteMessage

/**
 * Contract for a push listener; isIterableNotification lets a caller tell Iterable pushes apart
 * from other RemoteMessage pushes.
 */
interface AlternativeMessagingService {

    /**
     * start the service that listens to messages
     */
    fun start()

    /**
     * stop listening for messages
     */
    fun stop()

    /**
     * reset the settings
     */
    fun reset()

    /**
     * set the device token
     */
    fun setDeviceToken(deviceToken: String)

    /**
     * set the dasher the messages are for
     */
    fun setDasherId(dasherId: String)

    /**
     * initialize the service.
     */
    fun initialize(params: AlternativeMessagingInitParams)

    /**
     * checks if the message is an iterable type notification
     */
    fun isIterableNotification(remoteMessage: RemoteMessage): Boolean
}
