/*
 * Checks TapAndPayManager's lookups on a Robolectric device with no active wallet. The wallet id
 * lookup comes back as an error whose cause is a play-services ApiException with the
 * no-active-wallet status. The hardware id lookup succeeds. The token status lookup also succeeds,
 * carrying that status code as the token state.
 */
package com.brarilio.driverapp.analytics

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TapAndPayManagerTest {

    @Test
    fun `a device without a wallet fails the wallet lookup and reports the token status code instead of failing`() {
        val client = TapAndPay.getClient(RuntimeEnvironment.getApplication())
        val manager = TapAndPayManager()

        // the lookups block on the play-services task, so they run off the main thread
        val walletId = manager.getWalletId(client).subscribeOn(Schedulers.io()).blockingGet()
        // The error is an ExecutionException wrapping the ApiException, so the status code is read
        // two levels down.
        assertEquals(TapAndPay.TAP_AND_PAY_NO_ACTIVE_WALLET, ((walletId.error as ExecutionException).cause as ApiException).statusCode)
        assertTrue(manager.getStableHardwareId(client).subscribeOn(Schedulers.io()).blockingGet().isSuccess)

        val tokenStatus = manager.getTokenStatus(client, 3, "token-ref").subscribeOn(Schedulers.io()).blockingGet()
        assertTrue(tokenStatus.isSuccess)
        assertEquals(TapAndPay.TAP_AND_PAY_NO_ACTIVE_WALLET, tokenStatus.value!!.tokenState)
    }
}
