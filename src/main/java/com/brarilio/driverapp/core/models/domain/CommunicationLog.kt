/*
 * Flags whether contact enforcement applies and whether the dasher called or texted the consumer.
 */
package com.brarilio.driverapp.core.models.domain

data class CommunicationLog(
    val shouldEnforceDxContactCx: Boolean,
    val dasherCalledConsumer: Boolean,
    val dasherTextedConsumer: Boolean
)
