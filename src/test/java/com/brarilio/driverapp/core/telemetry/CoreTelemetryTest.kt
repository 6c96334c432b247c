/*
 * Sends events through the real telemetry library into a recording logger and checks their names
 * and fields. Reflection puts a fixed whitelist into WhitelistManager and swaps the static
 * TelemetryManager for one that logs to the sink. The previous manager is restored in finally, so
 * other tests keep theirs.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.core.AppType
import com.brarilio.android.remoteconfig.RemoteConfig
import com.brarilio.android.telemetry.Telemetry
import com.brarilio.android.telemetry.manager.TelemetryManager
import com.brarilio.android.telemetry.store.SignalRecorder
import com.brarilio.android.telemetry.store.WhitelistDataMapper
import com.brarilio.android.telemetry.store.WhitelistManager
import com.brarilio.android.telemetry.types.Logger
import com.brarilio.android.telemetry.types.LoggerType
import com.brarilio.android.telemetry.types.WhitelistedData
import com.google.gson.Gson
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class CoreTelemetryTest {

    /**
     * Records each event name with its attributes in the order they are logged. Messages are
     * ignored.
     */
    private class Sink : Logger {
        val events = mutableListOf<Pair<String, Map<String, Any>>>()
        override fun logEvent(eventName: String, eventAttributes: Map<String, Any>) { events += eventName to eventAttributes }
        override fun logMessage(userId: String) {}
    }

    /**
     * Reads a private AtomicReference field by reflection. A null target reads a static field.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> referenceIn(owner: Class<*>, name: String, target: Any?): AtomicReference<T> =
        owner.getDeclaredField(name).apply { isAccessible = true }.get(target) as AtomicReference<T>

    @Test
    fun `events reach the telemetry library with the fields their callers set`() {
        // The whitelist routes the groups of these classes to the sink; its two-hourly refresh is
        // kept off a real scheduler so it cannot replace them.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        val whitelist = WhitelistManager(RemoteConfig(), WhitelistDataMapper(Gson()))
        // The handler only has to be in place while the manager is built, so the schedulers are
        // restored right after.
        RxJavaPlugins.reset()
        val groups = listOf("app-service-health-failure", "app-deserialization-failure", "at-store-analytics", "dash-summary-analytics", "dasher-ratings-analytics")
        referenceIn<WhitelistedData>(WhitelistManager::class.java, "whitelist", whitelist)
            .set(WhitelistedData(groups.associateWith { setOf(LoggerType.NEWRELIC) }))
        val sink = Sink()
        val managerRef = referenceIn<TelemetryManager>(Telemetry::class.java, "instanceRef", null)
        // getAndSet keeps the manager that was there before, so finally can put it back.
        val previous = managerRef.getAndSet(TelemetryManager("", "device", AppType.DASHER, whitelist, mapOf(LoggerType.NEWRELIC to sink), SignalRecorder()))
        try {
            val health = ServiceHealthTelemetry()
            // The status code and error body are passed as null and come out as "unknown". The
            // header map also holds an "HttpMethod" key, and its value "header" is the one that
            // arrives, not POST.
            health.reportApiFailure("/v1/dash", ServiceHealthTelemetry.HttpMethodType.POST, IOException("boom"), null, null, 120L, mapOf("HttpMethod" to "header", "X-Trace" to "t1"), "desc")
            health.reportDeserializationFailure(IOException("bad json"), "/v1/dash", ServiceHealthTelemetry.HttpMethodType.GET, 200, null, mapOf("X-Trace" to "t1"))
            AtStoreTelemetry().trackPickupLoaded("d1", redCardRequired = true, highErrorWarning = false, storeId = "s1")
            DashSummaryTelemetry().reportDashTotal(3, 1200)
            RatingsTelemetry().trackLearnMore(null)

            assertEquals(
                listOf("m_api_health_failure", "m_deserialization_error", "m_pickup_order", "m_display_end_dash_pay_model", "m_customer_ratings_learn_more_tapped"),
                sink.events.map { it.first }
            )
            // The destructuring takes the first five events in order, matching the names asserted
            // above.
            val (failure, deserialization, pickup, dashTotal, learnMore) = sink.events.map { it.second }
            assertEquals("/v1/dash", failure["EncodedPath"])
            assertEquals("unknown", failure["HttpStatusCode"])
            assertEquals("unknown", failure["HttpErrorBody"])
            assertEquals("header", failure["HttpMethod"])
            assertEquals("t1", failure["X-Trace"])
            assertEquals("failed", failure["Result"])
            assertEquals("IOException", failure["errorType"])
            assertEquals(200, deserialization["HttpStatusCode"])
            // No response time was given, and the field still reads 0L.
            assertEquals(0L, deserialization["HttpResponseTimeMillis"])
            assertEquals("t1", deserialization["X-Trace"])
            assertEquals(listOf("d1", true, false, "s1"), listOf("delivery_uuid", "red_card_required", "high_error_warning", "store_id").map { pickup[it] })
            assertEquals(3, dashTotal["num_deliveries"])
            assertEquals(1200, dashTotal["dash_total"])
            assertEquals("succeeded", learnMore["Result"])
            // A null url leaves the key out instead of storing a null value.
            assertFalse(learnMore.containsKey("url"))
        } finally {
            managerRef.set(previous)
        }
    }
}
