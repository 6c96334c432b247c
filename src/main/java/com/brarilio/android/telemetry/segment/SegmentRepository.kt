/*
 * Sends telemetry events and the user identity to Segment through its Analytics singleton. The
 * init block builds and installs that singleton, and both logEvent and logMessage later reach it
 * through Analytics.with(appContext). Each event's own attributes are merged over the constant
 * ones and tracked on an io thread.
 */
package com.brarilio.android.telemetry.segment

import android.content.Context
import com.brarilio.android.telemetry.types.Logger
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.segment.analytics.integrations.Integration
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Segment Repository
 */
internal class SegmentRepository(
    context: Context,
    private val constantAttributes: Properties,
    segmentKey: String,
    supportedIntegrations: Set<Integration.Factory>
) : Logger {

    private val appContext: Context = context

    /**
     * Set up Segment
     */
    init {
        val config = Analytics.Builder(context, segmentKey)
        // Lifecycle events are then tracked by Segment itself, not through logEvent.
        config.trackApplicationLifecycleEvents()
        supportedIntegrations.forEach { integration ->
            config.use(integration)
        }
        Analytics.setSingletonInstance(config.build())
    }

    /**
     * Merges the constant attributes with the attributes of the tracked event.
     */
    private fun mergeAttributes(eventAttributes: Map<String, Any>): Properties {
        val track = Properties()
        constantAttributes.keys.forEach {
            track.putValue(it, constantAttributes[it])
        }
        // Event attributes are put after the constant ones, so on a shared key the event wins:
        // constant "app"="a" and event "app"="b" yields "b".
        eventAttributes.keys.forEach {
            track.putValue(it, eventAttributes[it])
        }
        return track
    }

    /**
     * Tracks the event with Segment off the calling thread.
     */
    override fun logEvent(eventName: String, eventAttributes: Map<String, Any>) {
        // Merging and tracking both run on Schedulers.io(), so logEvent returns before Segment
        // receives the event.
        Single.fromCallable {
            mergeAttributes(eventAttributes)
        }
            .subscribeOn(Schedulers.io())
            .subscribe { properties ->
                Analytics.with(appContext).track(
                    eventName,
                    properties
                )
            }
    }

    /**
     * Identifies the user with Segment.
     */
    override fun logMessage(userId: String) {
        // Empty traits and null options mean only the id is sent; unlike NewRelicRepository, an
        // empty id is passed on too.
        Analytics.with(appContext).identify(
            userId,
            Traits(),
            null
        )
    }
}
