/*
 * Checks how PayoutListViewModel orders the payout rows built from the payouts held by a
 * DashServer local server. Each load builds a fresh chain, an API over the server's retrofit, then
 * a repository, a manager and the model. It asks for a refresh with a fixed balance and blocks
 * until the model's loading flag turns false. The first test reads the row order and a few row
 * fields. The second empties the payouts table before loading, so the clear has to come before
 * load.
 */
package com.brarilio.driverapp.ui.earnings.payout.payoutlist

import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.api.DasherPayoutApi
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.delivery.DasherPayoutManager
import com.brarilio.driverapp.delivery2.DashServer
import com.brarilio.driverapp.delivery2.PayoutRepository
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.schedulers.Schedulers
import localserver.PayRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The payout list of the earnings tab, from the payouts on the local server. */
@RunWith(RobolectricTestRunner::class)
class PayoutListViewModelTest {
    private val dash = DashServer()
    /**
     * Balance passed to every refresh; its display string is what the first test expects on the
     * account header row.
     */
    private val balance = MonetaryFields(4250, "USD", "$42.50", 2, "$")

    private fun load(isFastPay: Boolean): PayoutListViewModel {
        val manager = DasherPayoutManager(PayoutRepository(DasherPayoutApi(dash.retrofit, dash.results)))
        // Schedulers.trampoline runs the model's Rx work on the calling thread, so the refresh
        // needs no background scheduler.
        val model = PayoutListViewModel(manager, ResourceProvider(RuntimeEnvironment.getApplication()), Schedulers.trampoline())
        model.refreshPayouts(isFastPay, balance)
        // The probe returns null until loading is exactly false, so a null or true value keeps
        // StartTest.await polling.
        StartTest.await({ if (model.loading.value == false) true else null }, "the payouts")
        return model
    }

    @Test
    fun failedPayoutsFirstThenPendingThenDepositedUnderTheAccountHeader() {
        // Expected order: account header, fast pay row, then po_2 (failed), po_3 (fast pay) and
        // po_1, each payout preceded by its own detail header.
        val items = load(isFastPay = true).payoutItems.value!!
        assertEquals(
            listOf("PayoutAccountInfo account_header", "FastPay fast_pay",
                "PayoutListDetailHeader po_2", "PayoutItemInformation po_2",
                "PayoutListDetailHeader po_3", "PayoutItemInformation po_3",
                "PayoutListDetailHeader po_1", "PayoutItemInformation po_1"),
            items.map { "${it.javaClass.simpleName} ${it.id}" }
        )
        assertEquals("$42.50", (items[0] as PayoutListItem.PayoutAccountInfo).amountText)
        val failedHeader = items[2] as PayoutListItem.PayoutListDetailHeader
        assertEquals(R.string.attention_need, failedHeader.headerStringRes)
        assertTrue((items[3] as PayoutListItem.PayoutItemInformation).isFailed)
        assertEquals(R.string.fast_pay, (items[5] as PayoutListItem.PayoutItemInformation).depositTypeStringRes)
        assertEquals(null, (items[6] as PayoutListItem.PayoutListDetailHeader).subHeader)

        // without fast pay there is no fast pay row
        assertFalse(load(isFastPay = false).payoutItems.value!!.any { it is PayoutListItem.FastPay })
    }

    @Test
    fun noPayoutsShowTheEmptyStateUnderTheHeaderAlone() {
        // With the table cleared first, the server returns no payouts and only the account header
        // is left.
        dash.server.store().table(PayRoutes.PAYOUTS).clear()
        val model = load(isFastPay = true)
        assertEquals(listOf("account_header"), model.payoutItems.value!!.map { it.id })
        assertEquals(null, (model.payoutItems.value!![0] as PayoutListItem.PayoutAccountInfo).subtitle)
        assertTrue(model.emptyState.value!!)
    }
}
