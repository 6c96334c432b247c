/*
 * Backs each PerformanceTrace with a Sentry transaction kept by traceId, tagging it with the
 * trace's attributes.
 */
package com.brarilio.android.performance.repository

import com.brarilio.android.performance.PerformanceTrace
import com.brarilio.android.performance.api.TraceRepository
import io.sentry.ITransaction
import io.sentry.Sentry

class SentryRepository : TraceRepository {

    private val spans: MutableMap<String, ITransaction> = mutableMapOf()

    /**
     * Starts a transaction named by key with a fixed operation string and stores it so stop can
     * find it.
     */
    override fun start(trace: PerformanceTrace) {
        Sentry.startTransaction(trace.key, "sentry_operation").apply {
            trace.attributes.forEach { (key, value) ->
                setTag(key, value)
            }
            this@SentryRepository.spans[trace.traceId] = this
        }
    }

    /**
     * Tags are set again before finish so attributes added between start and stop are kept; an
     * unknown traceId skips finish.
     */
    override fun stop(trace: PerformanceTrace) {
        spans[trace.traceId].also { fbTrace ->
            trace.attributes.forEach { (key, value) ->
                fbTrace?.setTag(key, value)
            }
        }?.finish().also {
            spans.remove(trace.traceId)
        }
    }
}
