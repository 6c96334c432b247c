package com.brarilio.android.telemetry.segment

import android.content.Context
import com.brarilio.android.telemetry.types.Logger
import g.f.a.a
import g.f.a.o_2
import g.f.a.t
import g.f.a.v.e_2
import j.c.e0

/**
 * Segment Repository
 */
internal class SegmentRepository(
    context: Context,
    private val constantAttributes: o_2,
    segmentKey: String,
    supportedIntegrations: Set<e_2.a>
) : Logger {

    /**
     * Kept so each event and identify call can reach the Segment instance for this context.
     */
    private val appContext: Context = context

    /**
     * Set up Segment
     */
    init {
        // Runs once per repository instance, at construction.
        val config = a.j_2(context, segmentKey)
        config.c()
        supportedIntegrations.forEach { integration ->
            config.d(integration)
        }
        a.s(config.a())
    }

    /**
     * Merges the constant attributes with the attributes of the tracked event.
     */
    private fun mergeAttributes(eventAttributes: Map<String, Any>): o_2 {
        val track = o_2()
        // Constant attributes are written first and event attributes after, so a shared key is
        // written twice, with the event value last.
        constantAttributes.keys.forEach {
            track.q(it, constantAttributes[it])
        }
        eventAttributes.keys.forEach {
            track.q(it, eventAttributes[it])
        }
        return track
    }

    /**
     * Tracks the event with Segment off the calling thread.
     */
    override fun logEvent(eventName: String, eventAttributes: Map<String, Any>) {
        e0.h0 {
            mergeAttributes(eventAttributes)
        }
            .c1(j.c.w0.a.c())
            .Z0 { properties ->
                a.z(appContext).u(
                    eventName,
                    properties
                )
            }
    }

    /**
     * Identifies the user with Segment.
     */
    override fun logMessage(userId: String) {
        // Unlike New Relic, an empty id is passed through as is.
        a.z(appContext).i(
            userId,
            t(),
            null
        )
    }
}
