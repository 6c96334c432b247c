/*
 * Tests VerificationCodeManager with MfaRepository against the local server. Requesting a code
 * makes the server store it in MFA_CODES under the dasher. The test reads that stored code back so
 * it can verify both the right code and wrong ones. Wrong attempts count down until the change is
 * blocked, and the server holds the attempt state that each verify call reads.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.driverapp.api.MfaApi
import com.brarilio.driverapp.core.models.enums.AccountChangeType
import com.brarilio.driverapp.core.models.enums.ContactMethod2
import com.brarilio.driverapp.delivery.errors.MfaBlockedException
import com.brarilio.driverapp.delivery.errors.MfaCodeTooShortException
import com.brarilio.driverapp.delivery.errors.WrongMfaCodeException
import com.brarilio.driverapp.delivery2.DashServer
import com.brarilio.driverapp.delivery2.MfaRepository
import localserver.PayRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The verification code asked before a bank account change, against the local server. */
@RunWith(RobolectricTestRunner::class)
class MfaVerificationTest {
    private val dash = DashServer()
    private val manager = VerificationCodeManager(MfaRepository(MfaApi(dash.retrofit, dash.results)))
    private val action = AccountChangeType.CHANGE_BANK_ACCOUNT

    /**
     * Reads the code currently stored on the server, so after a resend it returns the newer code.
     */
    private fun code() = dash.server.store().find(PayRoutes.MFA_CODES, DashServer.DASHER).get("code").asString
    /**
     * The callback does nothing. blockingGet returns the outcome with its error and does not
     * throw.
     */
    private fun verify(code: String) = manager.verifyCode(code, action) {}.blockingGet()
    /**
     * Gives a six-digit code that always differs from the stored one. For example, if the stored
     * code is 000000, the wrong code is 111111.
     */
    private fun wrongCode() = if (code() == "000000") "111111" else "000000"

    @Test
    fun codeSentThenVerifiedWrongCodesCountDownToABlock() {
        val sent = manager.requestCode(ContactMethod2.EMAIL, action).blockingGet().value!!
        assertEquals(ContactMethod2.EMAIL, sent.channel)
        assertEquals("dasher@example.com", sent.recipient)
        assertEquals(action, sent.action)

        // a short code never reaches the server
        assertTrue(verify("123").error is MfaCodeTooShortException)

        val first = verify(wrongCode()).error as WrongMfaCodeException
        // One wrong try leaves two, so three attempts are allowed in all.
        assertEquals(2, first.remainingAttempts)
        assertEquals(PayRoutes.BLOCK_SECONDS / 60, first.maxAttempts)
        assertTrue(verify(code()).isSuccess)

        // a new code: three wrong tries block the change, the right code too
        manager.requestCodeForceResend(ContactMethod2.TEXT, action).blockingGet()
        repeat(2) { verify(wrongCode()) }
        assertTrue(verify(wrongCode()).error is MfaBlockedException)
        // Once blocked, even the correct stored code fails.
        assertFalse(verify(code()).isSuccess)
    }
}
