/*
 * Tests how RemoteConfig values are read and how they drive the telemetry whitelist. Reading
 * before RemoteConfig.configure fails. After it, await pumps the Robolectric main looper until the
 * Single emits. A WhitelistManager is then built over the same RemoteConfig, and the test waits
 * until its groups have loaded. Only then does the TelemetryManager track signals, and the Sink
 * loggers record which logger received each event.
 */
package com.brarilio.android.remoteconfig

import android.os.Looper
import com.brarilio.android.core.AppType
import com.brarilio.android.remoteconfig.errors.HelperNotConfiguredException
import com.brarilio.android.remoteconfig.errors.RemoteConfigMissingException
import com.brarilio.android.telemetry.manager.TelemetryManager
import com.brarilio.android.telemetry.store.SignalRecorder
import com.brarilio.android.telemetry.store.WhitelistDataMapper
import com.brarilio.android.telemetry.store.WhitelistManager
import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.Logger
import com.brarilio.android.telemetry.types.LoggerType
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.SimpleSignal
import com.brarilio.driverapp.StartTest
import com.google.gson.Gson
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTelemetryTest {

    /**
     * Logger that keeps each logEvent call as a name-to-attributes pair so assertions can inspect
     * routing; logMessage records nothing.
     */
    private class Sink : Logger {
        val events = mutableListOf<Pair<String, Map<String, Any>>>()
        override fun logEvent(eventName: String, eventAttributes: Map<String, Any>) { events += eventName to eventAttributes }
        override fun logMessage(userId: String) {}
    }

    /**
     * Subscribes with test(), then idles the main looper every 10 ms until a value arrives or
     * StartTest.WAIT_MS passes; single() fails the test if nothing, or more than one value,
     * arrived.
     */
    private fun <T> RemoteConfig.await(read: RemoteConfig.() -> io.reactivex.Single<T>): T {
        val observer = read().test()
        val deadline = System.currentTimeMillis() + StartTest.WAIT_MS
        while (observer.valueCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return observer.values().single()
    }

    @Test
    fun `values fall back to defaults, missing keys fail, and the telemetry whitelist routes signals`() {
        val remoteConfig = RemoteConfig()
        // The guard throws from the call itself, which runCatching catches, rather than being
        // emitted through the Single.
        assertTrue(runCatching { remoteConfig.observeString("x") }.exceptionOrNull() is HelperNotConfiguredException)

        RemoteConfig.configure {
            putLong("poll", 30L)
            putString(
                "whitelisted_groups",
                """{"groups":[{"name":"dash","system":["NEWRELIC"]}],"users":["u1"]}"""
            )
        }
        // The first read fetches; its io thread is held before it reaches the refresh events, as on
        // a busy machine, while the fetch completes on the main looper.
        RxJavaPlugins.setOnObservableSubscribe { _, observer -> observer.also { if (Thread.currentThread().name.startsWith("RxCached")) Thread.sleep(300) } }
        assertEquals(30L, remoteConfig.await { observeLong("poll").subscribeOn(Schedulers.io()) }.value)
        // Removes the subscribe hook so later subscriptions run without the 300 ms delay.
        RxJavaPlugins.reset()
        // A missing key still emits a value, a failed result carrying the error, so await returns
        // instead of timing out.
        val missing = remoteConfig.await { observeBoolean("absent") }
        assertFalse(missing.isSuccess)
        assertTrue(missing.error is RemoteConfigMissingException)

        val whitelist = WhitelistManager(remoteConfig, WhitelistDataMapper(Gson()))
        val deadline = System.currentTimeMillis() + StartTest.WAIT_MS
        // The whitelist fills whitelistedGroups asynchronously from remote config; tracking
        // earlier would route against an empty whitelist.
        while (whitelist.whitelistedGroups.isNullOrEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val newRelic = Sink()
        val segment = Sink()
        val manager = TelemetryManager(
            "u2", "device", AppType.DASHER, whitelist,
            mapOf(LoggerType.NEWRELIC to newRelic, LoggerType.SEGMENT to segment), SignalRecorder()
        )
        val dash = EventSignal("dash_started", "", setOf(SignalGroup<EventSignal>("dash", "")))
        // User u2 is not in the whitelisted users, so only the signal's "dash" group routes it, to
        // NEWRELIC alone.
        manager.trackSuccess(dash) { mapOf("id" to 7) }
        // A signal with no whitelisted group reaches no logger, and its attribute lambda is never
        // called, since error() would throw.
        manager.trackFailure(SimpleSignal("simple", ""), IllegalStateException("x")) { error("not evaluated") }
        assertEquals(1, newRelic.events.size)
        assertTrue(segment.events.isEmpty())
        val (name, attributes) = newRelic.events.single()
        assertEquals("dash_started", name)
        assertEquals(7, attributes["id"])
        // The manager adds Result and deviceId to the signal's own attributes.
        assertEquals("succeeded", attributes["Result"])
        assertEquals("device", attributes["deviceId"])

        manager.setUserId("u1")
        // Now that u1 is a whitelisted user, the failure reaches both loggers despite having no
        // group.
        manager.trackFailure(SimpleSignal("simple", ""), IllegalStateException("x")) { emptyMap() }
        assertEquals(listOf("failed", "failed"), listOf(newRelic, segment).map { it.events.last().second["Result"] })
    }
}
