/*
 * Checks the global Logger object by configuring it with a Recorder delegate and comparing the
 * lines and throwables it records. Logger's debug flag is set on the object itself, so the test
 * sets it back to false in a finally block.
 */
package com.brarilio.android.logging

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class LoggerTest {

    /**
     * Records user, event and level calls as short strings, and puts both kinds of throwable call
     * into one list; the other calls do nothing.
     */
    private class Recorder : LoggerDelegate {
        val lines = mutableListOf<String>()
        val throwables = mutableListOf<Throwable>()
        override fun setUser(userId: String, userEmail: String) { lines += "user $userId" }
        override fun recordEvent(eventName: String, flag: Boolean, attributes: () -> Map<String, String>) { lines += "event $eventName $flag" }
        override fun logEvent(eventName: String, eventAttributes: () -> Map<String, String>) {}
        override fun logEventWithError(eventName: String, error: Throwable, attributes: () -> Map<String, String>) {}
        override fun recordData(key: String, map: Map<String, String>) {}
        override fun logThrowable(throwable: Throwable) { throwables += throwable }
        override fun logException(throwable: Throwable) { throwables += throwable }
        override fun logWarning(tag: String, message: String) { lines += "W $tag $message" }
        override fun logError(tag: String, message: String) { lines += "E $tag $message" }
        override fun logInfo(tag: String, message: String) { lines += "I $tag $message" }
        override fun logDebug(tag: String, message: String) { lines += "D $tag $message" }
        override fun logVerbose(tag: String, message: String) { lines += "V $tag $message" }
    }

    @Test
    fun `warnings pass only for added tags, other levels always, errors wrap and throw only in debug`() {
        // setUser runs before the delegate is added, yet "user 42" is the first recorded line.
        Logger.setUser("42", "a@b.c")
        val recorder = Recorder()
        Logger.configure {
            addLoggerDelegate(recorder)
            addTags("Kept")
        }
        Logger.warn("Other", "dropped")
        // The format is applied before the text reaches the delegate: "%d%%" with 5 gives "5%".
        Logger.warn("Kept", "%d%%", 5)
        Logger.error("Other", "bad %s", "thing")
        Logger.recordEvent("login", isSuccess = true) { emptyMap() }
        // The "dropped" warning is absent because "Other" was never added as a tag, while the
        // error with that same tag still passes.
        assertEquals(listOf("user 42", "W Kept 5%", "E Other bad thing", "event login true"), recorder.lines)

        val cause = IllegalStateException("boom")
        // logError hands the delegate a LoggedThrowable wrapping the original, not the original
        // itself.
        Logger.logError(cause)
        assertTrue(recorder.throwables.last() is LoggedThrowable && recorder.throwables.last().cause === cause)

        Logger.setDebug(true)
        try {
            Logger.logException(cause)
            fail("debug mode rethrows")
        } catch (expected: LoggedException) {
            assertEquals("boom", expected.message)
        } finally {
            Logger.setDebug(false)
        }
        // Outside debug, the formatted message becomes the message of the recorded throwable.
        Logger.logException(cause, "with %s", "message")
        assertEquals("with message", recorder.throwables.last().message)
    }
}
