package com.brarilio.driverapp.push.iterable

import com.brarilio.driverapp.analytics.ContextHelper
import com.brarilio.driverapp.banner.AlternativeMessagingInitParams
import com.brarilio.driverapp.banner.AlternativeMessagingService
import com.brarilio.driverapp.util.ResourceProvider
import com.google.firebase.messaging.RemoteMessage

/**
 * The marketing push channel (Iterable). Its SDK is not part of this build, so starting,
 * stopping, resetting and the device token have nothing to hand to; what it does here is tell
 * its pushes (the ones whose data carries Iterable's "itbl" payload) from the app's own, so the
 * app's push handling leaves them alone.
 */
class IterablePushService(
    contextHelper: ContextHelper,
    resourceProvider: ResourceProvider
) : AlternativeMessagingService {

    override fun start() {}

    override fun stop() {}

    override fun reset() {}

    override fun setDeviceToken(deviceToken: String) {}

    override fun setDasherId(dasherId: String) {}

    override fun initialize(params: AlternativeMessagingInitParams) {}

    override fun isIterableNotification(remoteMessage: RemoteMessage): Boolean =
        remoteMessage.data.containsKey("itbl")
}
