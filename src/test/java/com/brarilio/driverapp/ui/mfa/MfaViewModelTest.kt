/*
 * Runs MfaViewModel against a DashServer local server through a verification code manager,
 * repository and API, with Rx work on the calling thread. One test walks the whole flow. It sends
 * a code, then tries a too-short code and two wrong codes that count the attempts down. A third
 * wrong code locks the dasher out, the correct code then leads to support, and the help menu is
 * loaded last. An After hook clears the experiments library's provider through reflection so a
 * later test can configure its own.
 */
package com.brarilio.driverapp.ui.mfa

import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.ContextHelper
import com.brarilio.driverapp.api.MfaApi
import com.brarilio.driverapp.core.models.enums.AccountChangeType
import com.brarilio.driverapp.core.models.enums.ContactMethod2
import com.brarilio.driverapp.core.telemetry.DasherExperimentHelperTelemetry
import com.brarilio.driverapp.delivery.VerificationCodeManager
import com.brarilio.driverapp.delivery2.DashServer
import com.brarilio.driverapp.delivery2.MfaRepository
import com.brarilio.driverapp.di.DasherExperimentHelper
import io.reactivex.schedulers.Schedulers
import localserver.PayRoutes
import com.brarilio.android.experiment.Experiments
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The verification screen's model: code sent, wrong codes counted down, a block sends to support. */
@RunWith(RobolectricTestRunner::class)
class MfaViewModelTest {
    private val dash = DashServer()
    private val app = RuntimeEnvironment.getApplication()
    private val model = MfaViewModel(
        VerificationCodeManager(MfaRepository(MfaApi(dash.retrofit, dash.results))),
        DasherExperimentHelper(ContextHelper(app), dash.retrofit, DasherExperimentHelperTelemetry()),
        Schedulers.trampoline()
    )

    /**
     * The analytics logger is set up when the test instance is built, before any model call runs.
     */
    init {
        AnalyticsEvents.initBiLogger(app, false)
    }

    /** The experiments library takes one configuration per process; later tests configure their own. */
    @After
    fun releaseExperiments() {
        // Reflection reaches the static providerRef field and sets the reference it holds to null.
        Experiments::class.java.getDeclaredField("providerRef").apply { isAccessible = true }.let { (it.get(null) as AtomicReference<*>).set(null) }
    }

    private fun <T> await(read: () -> T?): T {
        return StartTest.await({ read() }, "a value")!!
    }

    /**
     * Reads the code the server stored for the seed dasher, so the test never hardcodes it.
     */
    private fun code() = dash.server.store().find(PayRoutes.MFA_CODES, DashServer.DASHER).get("code").asString

    @Test
    fun codeByTextThenWrongCodesUntilBlockedThenSupport() {
        model.sendInitialCode(AccountChangeType.CHANGE_BANK_ACCOUNT)
        val sent = await { model.sendCodeViewState.value }
        assertEquals(ContactMethod2.TEXT, sent.channel)
        assertEquals("+15555550101", sent.recipient)

        model.verifyCode("12")
        assertEquals(MfaViewModel.TYPE_IS_SHORT, await { model.wrongCodeViewState.value }.type)

        // Picks a six-digit code that always differs from the real one.
        val wrong = if (code() == "000000") "111111" else "000000"
        // Attempts left go from 2 to 1; waiting for the exact count stops an earlier view state
        // from satisfying the probe.
        for (left in listOf("2", "1")) {
            model.verifyCode(wrong)
            await { model.wrongCodeViewState.value?.takeIf { it.params[MfaViewModel.PARAM_ATTEMPTS_LEFT] == left } }
        }
        model.verifyCode(wrong)
        // The lockout is expected as the server's block length in seconds divided by 60, in whole
        // minutes.
        assertEquals(PayRoutes.BLOCK_SECONDS / 60, await { model.lockoutDuration.value })
        // Once blocked, even the right code leads to support rather than to success.
        model.verifyCode(code())
        assertTrue(await { model.navigateToSupport.value })

        // the help menu offers the other channel and support
        model.loadHelpMenu()
        assertEquals(listOf(MfaViewModel.MENU_HELP_SEND_EMAIL, MfaViewModel.MENU_HELP_CONTACT_SUPPORT), await { model.helpMenuItems.value })
    }
}
