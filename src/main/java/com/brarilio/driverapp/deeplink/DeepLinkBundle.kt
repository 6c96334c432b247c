package com.brarilio.driverapp.deeplink

import com.brarilio.driverapp.engagement.NotificationType

/**
 * One deep link: its target and its query parameters.
 */
class DeepLinkBundle(val type: NotificationType, private val params: Map<String, String?>) {

    fun getParam(name: String): String? = params[name]
}
