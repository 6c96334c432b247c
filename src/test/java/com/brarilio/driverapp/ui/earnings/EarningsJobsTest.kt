/*
 * Runs the pay screens end to end against one local server shared by every test in the class. Each
 * test signs in, opens my pay or a week from it, and follows the clicks into the weekly pay, dash
 * pay, insight, debit card page and payments screens. It waits on views, fragments, dialogs and
 * started intents rather than on fixed delays. Several tests undo their changes to the dasher, the
 * experiments, the shifts and the jobs before ending, because the store is shared.
 */
package com.brarilio.driverapp.ui.earnings

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.engagement.appinfo.extras.NotificationExtras
import com.brarilio.driverapp.notification.NotificationAction
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.earnings.common.view.PayDataDetailDialog
import com.brarilio.driverapp.ui.earnings.common.view.chart.weekly.WeeklyEarningsBarChart
import com.brarilio.driverapp.ui.earnings.common.view.chart.weekly.WeeklyEarningsBarMarkerView
import com.brarilio.driverapp.ui.earnings.dash.DashDynamicPayActivity
import com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitActivity
import com.brarilio.driverapp.ui.earnings.fragments.EarningsFragment
import com.brarilio.driverapp.ui.earnings.insights.EarningsInsightsFragment
import com.brarilio.driverapp.ui.earnings.paymentmethods.FastPayInProgressFragment
import com.brarilio.driverapp.ui.earnings.paymentmethods.FastPayViewModel
import com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentsActivity
import com.brarilio.driverapp.ui.earnings.paymentmethods.StripeDebitCardEntryFragment
import com.brarilio.driverapp.ui.earnings.week.EarningInfoBottomSheet
import com.brarilio.driverapp.ui.earnings.week.WeeklyPayActivity
import com.brarilio.driverapp.ui.earnings.week.WeeklyPayFragment
import com.brarilio.driverapp.ui.mfa.MfaActivity
import com.github.mikephil.charting.highlight.Highlight
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.TimeZone
import localserver.AccountRoutes
import localserver.EarnRoutes
import localserver.PayRoutes
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The pay jobs from the program's start, reached from the drawer's my pay: a dash's pay, a week's
 * other pay, the earnings insight, the debit card page, fast pay with a debit card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class EarningsJobsTest {
    /**
     * The server starts once for the class, so every test sees what earlier tests left in its
     * store.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    private fun <T : Any> await(what: String, probe: () -> T?): T = StartTest.await({ probe() }, what)!!

    /**
     * Each call signs in anew and builds a fresh MainActivity, then waits for the EarningsFragment
     * that has a view. The activity is returned too because the screens it starts are read from
     * its started intents.
     */
    private fun myPay(): Pair<MainActivity, EarningsFragment> {
        val home = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup().get()
        home.selectNavigationItem(R.id.nav_my_pay)
        return home to await("my pay") { home.supportFragmentManager.fragments.filterIsInstance<EarningsFragment>().firstOrNull { it.view != null } }
    }

    private inline fun <reified T : Activity> opened(from: Activity): T {
        // Each try takes the next started intent off the activity's queue, so intents for other
        // activities are dropped while waiting; the matching one is built and set up as T.
        val intent = await(T::class.java.simpleName) { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == T::class.java.name } }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun RecyclerView.row(what: String, match: (View) -> Boolean): View = await(what) {
        // Measure and layout make the list create its rows before they are searched; no matching
        // row yet makes the probe return null and try again.
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        (0 until childCount).map(::getChildAt).firstOrNull(match)
    }

    /** My pay's week rows (the newest first). */
    private fun weekRows(pay: EarningsFragment): List<View> {
        val weeks = pay.requireView().findViewById<RecyclerView>(R.id.pay_recycler_view)
        // Waits until at least one top-level row has a week row, then flattens every top-level
        // row's week list in order.
        weeks.row("the weeks") { it.findViewById<View>(R.id.week_detail_layout) != null }
        return (0 until weeks.childCount).flatMap { month ->
            val list = weeks.getChildAt(month).findViewById<android.view.ViewGroup>(R.id.week_detail_list_layout)
            (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.week_detail_layout) }
        }
    }

    /** The week of my pay's list at [index] (the newest first). */
    private fun openWeek(index: Int): WeeklyPayActivity {
        val (home, pay) = myPay()
        // The index counts across all top-level rows, so 0 is the first week row shown.
        weekRows(pay)[index].performClick()
        return opened(home)
    }

    /** Each bar of my pay's chart, tapped, reads the dates and total of its week's row. */
    private fun assertChartIsTheRows(pay: EarningsFragment) {
        fun text(view: View, vararg ids: Int) = ids.joinToString(" ") { view.findViewById<TextView>(it).text.toString() }
        // Reversed because the chart's bars are expected in the opposite order to the list.
        val rows = weekRows(pay).reversed().map { text(it, R.id.week_detail_dates, R.id.week_detail_earnings) }
        // The chart is whichever of the two graph views has data, so the check works with either
        // layout in use.
        val chart = await("the chart") {
            listOf(R.id.earnings_weekly_trend_graph, R.id.earnings_weekly_trend_graph_ballot).map { pay.requireView().findViewById<WeeklyEarningsBarChart>(it) }.firstOrNull { it.data != null }
        }
        val bars = chart.data.getDataSetByIndex(0)
        // Highlighting each entry in turn makes the marker view show that bar's week and total,
        // which are read right after.
        assertEquals(rows, (0 until bars.entryCount).map { i ->
            bars.getEntryForIndex(i).let { chart.highlightValue(Highlight(it.x, it.y, 0), it) }
            // The marker's date range uses an en dash, which is swapped for a hyphen before
            // comparing with the row's text.
            text(chart.marker as WeeklyEarningsBarMarkerView, R.id.week_days, R.id.week_earnings).replace('–', '-')
        })
    }

    private fun payRow(week: WeeklyPayActivity, amount: String): View =
        week.findViewById<RecyclerView>(R.id.pay_recycler_view).row("the pay of $amount") {
            // Matched on the exact amount text, so of two rows with the same amount the first
            // bound one is given.
            it.findViewById<TextView>(R.id.right_text)?.text?.toString() == amount
        }

    @Test
    fun aDashOfTheWeekShowsItsDeliveriesPay() {
        val week = openWeek(0)
        payRow(week, "$53.25").findViewById<View>(R.id.row_container).performClick()
        val dash = opened<DashDynamicPayActivity>(week)
        val deliveries = dash.findViewById<TextView>(R.id.deliveries_number_value)
        // The deliveries count is set once the dash has loaded, so the total below is read after
        // it.
        await("the dash's deliveries") { deliveries.text.takeIf { it == "3" } }
        assertEquals("$53.25", dash.findViewById<TextView>(R.id.earnings_total).text.toString())
        // The header and the three deliveries, each with its pay.
        val rows = dash.findViewById<RecyclerView>(R.id.delivery_pay_recycler)
        assertEquals(4, rows.adapter!!.itemCount)
        // The first bound row that has a top_total_pay view is taken as the delivery row checked.
        assertEquals("$17.75", rows.row("a delivery") { it.findViewById<View>(R.id.top_total_pay) != null }.findViewById<TextView>(R.id.top_total_pay).text.toString())
    }

    @Test
    fun aWeeksReferralPayOpensItsDetail() {
        val week = openWeek(1)
        // An earnings adjustment has no detail to show.
        payRow(week, "$5.00").findViewById<View>(R.id.row_container).performClick()
        await("the adjustment's answer") { ShadowToast.getTextOfLatestToast()?.takeIf { it == week.getString(R.string.error_generic) } }

        payRow(week, "$25.00").findViewById<View>(R.id.row_container).performClick()
        val detail = await("the pay's detail") {
            // The detail dialog is found by its tag, the class name.
            week.supportFragmentManager.findFragmentByTag(PayDataDetailDialog::class.java.name) as? PayDataDetailDialog
        }
        assertEquals("$25.00", detail.dialog!!.findViewById<TextView>(R.id.pay_earnings).text.toString())
    }

    @Test
    fun anOlderWeekFromTheServerAddsUpToItsRow() {
        // A dasher paid under California's rules, ballot pay on: the week's pay comes from the server.
        val dasher = StartTest.server().store().find(AccountRoutes.DASHERS, "1001")
        dasher.addProperty("earnings_model", "prop22_ca")
        StartTest.server().store().put("experiments", JsonObject().apply { addProperty("id", "android_prop22_updates2"); addProperty("analytics_key", "on"); addProperty("value", true) })
        val week = openWeek(1)
        val total = week.findViewById<TextView>(R.id.ballot_earnings_total)
        await("the week's total") { total.text.toString().takeIf { it.isNotEmpty() } }
        // The dasher and experiment are put back as soon as the total has loaded and before the
        // assertions, so a failing assertion does not leave them for later tests.
        dasher.addProperty("earnings_model", "pay_model_v2")
        StartTest.server().store().remove("experiments", "android_prop22_updates2")
        // Dec 7 - Dec 13 in my pay's list reads $104.50; the next Monday's dash is not the week's.
        assertEquals("$104.50", total.text.toString())
        week.findViewById<View>(R.id.ballot_doordash_pay_label).performClick()
        val weekPay = week.supportFragmentManager.fragments.single { it is WeeklyPayFragment }
        // Tapping the base pay label opens the info sheet in the weekly fragment's child fragment
        // manager under this tag.
        val info = await("the base pay's info") { weekPay.childFragmentManager.findFragmentByTag("EarningInfoBottomSheet") as? EarningInfoBottomSheet }
        assertEquals("Wed, Dec 9: $49.00 for 4 deliveries", info.dialog!!.findViewById<TextView>(R.id.body).text.toString())
    }

    @Test
    fun aSundayEveningPayWestOfUtcIsInItsWeeksTotalAndSheet() {
        // On a device in Los Angeles, a dash ending Dec 14 00:05Z is Sunday Dec 13's (4:05 pm there).
        val zone = TimeZone.getDefault()
        // Both the java.util and Joda defaults are changed, so code using either library sees the
        // same zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        DateTimeZone.setDefault(DateTimeZone.forID("America/Los_Angeles"))
        // Saturday Dec 12: six weeks back is before the autumn clock change (-0700, now -0800).
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 12, 12, 12, 0).millis)
        val shifts = StartTest.server().store().find(EarnRoutes.EARNINGS, "1001").getAsJsonArray("shifts")
        shifts.add(shifts[1].asJsonObject.deepCopy().apply {
            // The added copy's check-out is just after midnight UTC, which in Los Angeles is still
            // Sunday afternoon, so it counts in the week ending that Sunday rather than the next
            // one.
            listOf("id" to "dash_503", "check_in_time" to "2026-12-13T23:05:00Z", "check_out_time" to "2026-12-14T00:05:00Z", "date" to "2026-12-14T00:05:00Z").forEach { addProperty(it.first, it.second) }
            // Amounts are in cents: 1200 with two decimal places is the $12.00 display string set
            // below.
            listOf("total_pay" to 1200, "delivery_pay" to 1200, "tip_amount" to 0, "num_deliveries" to 1, "total_active_time" to 3000).forEach { addProperty(it.first, it.second) }
            add("total_pay_monetary_fields", JsonParser.parseString("""{"unit_amount": 1200, "currency": "USD", "display_string": "$12.00", "decimal_places": 2}"""))
        })
        val dasher = StartTest.server().store().find(AccountRoutes.DASHERS, "1001")
        dasher.addProperty("earnings_model", "prop22_ca")
        StartTest.server().store().put("experiments", JsonObject().apply { addProperty("id", "android_prop22_updates2"); addProperty("analytics_key", "on"); addProperty("value", true) })
        // The finally undoes the zone, clock, dasher, experiment and added shift even when an
        // assertion fails.
        try {
            // My pay's chart has it in the rows' week too: Dec 7 - Dec 13 $116.50.
            assertChartIsTheRows(myPay().second)
            val week = openWeek(1)
            val total = week.findViewById<TextView>(R.id.ballot_earnings_total)
            await("the week's total") { total.text.toString().takeIf { it.isNotEmpty() } }
            // Dec 7 - Dec 13 holds the Sunday evening's dash: $104.50 and four deliveries before it.
            assertEquals("$116.50", total.text.toString())
            // $116.50 above is $104.50 plus the added $12.00 dash, and five deliveries are the
            // Wednesday dash's four plus the added one.
            assertEquals("5", week.findViewById<TextView>(R.id.ballot_deliveries_number_value).text.toString())
            week.findViewById<View>(R.id.ballot_doordash_pay_label).performClick()
            val weekPay = week.supportFragmentManager.fragments.single { it is WeeklyPayFragment }
            val info = await("the base pay's info") { weekPay.childFragmentManager.findFragmentByTag("EarningInfoBottomSheet") as? EarningInfoBottomSheet }
            // The sheet lists one line per day with pay, separated by a blank line.
            assertEquals("Wed, Dec 9: $49.00 for 4 deliveries\n\nSun, Dec 13: $12.00 for 1 delivery", info.dialog!!.findViewById<TextView>(R.id.body).text.toString())
        } finally {
            dasher.addProperty("earnings_model", "pay_model_v2")
            StartTest.server().store().remove("experiments", "android_prop22_updates2")
            // The added shift was appended, so it is the last element removed.
            shifts.remove(shifts.size() - 1)
            TimeZone.setDefault(zone)
            // Joda's default is rebuilt from the saved java.util zone.
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone))
            DateTimeUtils.setCurrentMillisSystem()
        }
    }

    @Test
    fun anEarningsAdjustmentPushOpensItsWeekWithTheAdjustment() {
        // Only sign-in is needed here; the returned intent is not launched, as the push's intent
        // opens the week itself.
        StartTest.signInToHome(null)
        // A new adjustment of the latest week; my pay has not been opened.
        val jobs = StartTest.server().store().find(EarnRoutes.EARNINGS, "1001").getAsJsonArray("jobs")
        // The copy of the first job gets a new id and creation time, so the server holds an extra
        // adjustment for the push to lead to.
        jobs.add(jobs[0].asJsonObject.deepCopy().apply { addProperty("id", 9003); addProperty("created_at", "2026-12-15T12:00:00Z") })
        val push = Bundle().apply { NotificationExtras.notificationActionKey.putValue(this, NotificationAction.EARNINGS_ADJUSTMENT) }
        // The pending intent the notification would fire is unwrapped to the intent it carries,
        // which starts WeeklyPayActivity directly.
        val tap = shadowOf(NotificationAction.pendingIntent(RuntimeEnvironment.getApplication(), push, 0)).savedIntent
        val week = Robolectric.buildActivity(WeeklyPayActivity::class.java, tap).setup().get()
        val adjustment = week.findViewById<TextView>(R.id.ballot_dd_pay_adjustment_value)
        // The wait ends on the $5.00 adjustment value, so the total below is read after the week's
        // data has arrived.
        await("the week's adjustment") { adjustment.text.toString().takeIf { it == "$5.00" } }
        assertEquals("$58.25", week.findViewById<TextView>(R.id.ballot_earnings_total).text.toString())
        // The base pay's info sheet lists the week's dash with its base pay.
        week.findViewById<View>(R.id.ballot_doordash_pay_label).performClick()
        val weekPay = week.supportFragmentManager.fragments.single { it is WeeklyPayFragment }
        val info = await("the base pay's info") { weekPay.childFragmentManager.findFragmentByTag("EarningInfoBottomSheet") as? EarningInfoBottomSheet }
        assertEquals("Mon, Dec 14: $36.00 for 3 deliveries", info.dialog!!.findViewById<TextView>(R.id.body).text.toString())
        // Removes the added job so later tests see the store's jobs as before.
        jobs.remove(jobs.size() - 1)
    }

    @Test
    fun theInsightShowsUntilTheDasherHasSeenIt() {
        val (_, pay) = myPay()
        val insight = await("the insight") {
            pay.childFragmentManager.findFragmentByTag("EarningsInsightsFragment") as? EarningsInsightsFragment
        }
        val title = insight.requireView().findViewById<TextView>(R.id.insights_title)
        await("the insight's title") { title.text.takeIf { it == "Your best week" } }
        insight.requireView().findViewById<View>(R.id.insights_got_it_button).performClick()
        // isAdded turning false shows the got-it button removed the insight fragment.
        await("the insight closed") { if (insight.isAdded) null else true }

        // My pay again: the insight was seen.
        val (_, again) = myPay()
        // again comes from a fresh activity and fragment, so the insight's absence comes from what
        // was recorded when it was dismissed, not from the old fragment.
        val weeks = again.requireView().findViewById<RecyclerView>(R.id.pay_recycler_view)
        // Waiting for the weeks first keeps the null check below from passing only because the
        // screen has not loaded.
        await("the weeks") { weeks.adapter?.itemCount?.takeIf { it > 0 } }
        assertNull(again.childFragmentManager.findFragmentByTag("EarningsInsightsFragment"))
        assertChartIsTheRows(again)
    }

    @Test
    fun theDebitCardPageOpensWithTheDashersToken() {
        val experiment = JsonObject()
        experiment.addProperty("id", "android_dx_enable_dasher_direct_debit")
        experiment.addProperty("analytics_key", "dasher_debit_treatment")
        experiment.addProperty("value", true)
        // The experiment and the payout config make my pay's bank warning lead to the debit card
        // page at the local server's dasher-debit/ address.
        StartTest.server().store().put("experiments", experiment)
        val config = StartTest.server().store().find(EarnRoutes.PAYOUT_CONFIGS, "1001")
        config.addProperty("should_show_dasher_debit", true)
        config.addProperty("payout_method_url", StartTest.server().baseUrl() + "dasher-debit/")
        val (home, pay) = myPay()
        // The warning shows once my pay has the payout config: tapped before, it opened the payments page.
        await("the bank warning") { pay.requireView().findViewById<View>(R.id.bank_information_warning_layout).takeIf { it.visibility == View.VISIBLE } }.performClick()
        val debit = opened<DasherDebitActivity>(home)
        val page = debit.findViewById<WebView>(R.id.web_view)
        await("the debit card page") { shadowOf(page).lastLoadedUrl?.takeIf { it.endsWith("dasher-debit/") } }
        // The flag is turned off once the page has loaded, so in later tests the bank warning
        // opens the payments page again.
        config.addProperty("should_show_dasher_debit", false)
        assertTrue(shadowOf(page).lastAdditionalHttpHeaders["AuthenticationToken"]!!.isNotEmpty())
        // The server's pages stay in the page; another address is blocked.
        assertFalse(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, StartTest.server().baseUrl() + "terms"))
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://elsewhere.invalid/"))
        // The page's link back to the app closes it.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "dddriver://dasher-home")
        await("the page closed") { if (debit.isFinishing) true else null }
    }

    @Test
    fun fastPayTakesADebitCardAfterVerificationThenCashesOut() {
        val (home, pay) = myPay()
        pay.requireView().findViewById<View>(R.id.bank_information_warning_layout).performClick()
        val payments = opened<PaymentsActivity>(home)
        // The wait is for the set-up button to exist and be enabled before it is clicked.
        val setUp = await("fast pay set up") { payments.findViewById<View>(R.id.add_fast_pay_button)?.takeIf { it.isEnabled } }
        setUp.performClick()
        val entry = await("the card entry") { payments.supportFragmentManager.fragments.filterIsInstance<StripeDebitCardEntryFragment>().firstOrNull { it.view != null } }
        // Fills the number, a future expiry and a CVC, then taps add. The expiry is set on each
        // call, so an earlier expired date does not carry over.
        fun enter(number: String) {
            entry.requireView().findViewById<TextView>(R.id.et_card_number).text = number
            entry.requireView().findViewById<TextView>(R.id.et_expiry_date).text = "12/30"
            entry.requireView().findViewById<TextView>(R.id.et_cvc_number).text = "123"
            entry.requireView().findViewById<View>(R.id.add_card_button).performClick()
        }
        // A credit card is refused.
        enter("4242424242424242")
        val error = payments.getString(R.string.fast_pay_error_credit_card_used)
        // The refusal is read from FastPayViewModel's errorMessage and compared with the string
        // resource.
        await("the credit card refused") { ViewModelProviders.of(payments).get(FastPayViewModel::class.java).errorMessage.value?.takeIf { it == error } }
        // An expired date turns the add button off, whatever the number.
        entry.requireView().findViewById<TextView>(R.id.et_expiry_date).text = "12/20"
        // The button going off is the check of the expired date; the next enter puts back a valid
        // one.
        await("the add button off") { entry.requireView().findViewById<View>(R.id.add_card_button).takeIf { !it.isEnabled } }

        // A debit card is taken once the dasher verifies the change with the code sent.
        enter("4000056655665556")
        val mfa = await("the verification screen") {
            shadowOf(payments).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == MfaActivity::class.java.name }
        }
        val verify = Robolectric.buildActivity(MfaActivity::class.java, mfa).setup().get()
        val sent = await("the code") { StartTest.server().store().find(PayRoutes.MFA_CODES, "1001") }
        verify.findViewById<TextView>(R.id.mfa_code_input).text = sent.get("code").asString
        verify.findViewById<View>(R.id.mfa_verify_button).performClick()
        await("the verification") { if (verify.isFinishing) true else null }
        // The verification activity's own result code is handed back to the payments screen as the
        // answer to its request.
        shadowOf(payments).receiveResult(mfa, shadowOf(verify).resultCode, null)
        // The first stored payout card shows that the card reached the server.
        await("the card") { StartTest.server().store().table(EarnRoutes.PAYOUT_CARDS).values.firstOrNull() }
        val done = await("the card set") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val fastPay = ViewModelProviders.of(payments).get(FastPayViewModel::class.java)
        // The text takes the card known when the pay status comes; a card fetched after it shows on the next refresh.
        var polls = 0
        // A missing description counts a try, and every 100th empty try asks the view model to
        // refresh the pay status, so a card stored after the last status still shows.
        await("the card's last digits") { fastPay.fastPayDescription.value?.takeIf { it.contains("5556") } ?: null.also { if (++polls % 100 == 0) fastPay.refreshFastPay() } }
        // The card set, the screen stays open on the step that opened the card entry.
        assertEquals(false, payments.isFinishing)

        // Cash out: the whole balance goes to the card.
        await("the payout methods") { payments.findViewById<View>(R.id.fast_pay_button) }.performClick()
        // The balance less the fee.
        await("the transfer total") { payments.findViewById<TextView>(R.id.fastPayTransferTotalText)?.takeIf { it.text.toString() == "$51.26" } }
        await("the transfer") { payments.findViewById<View>(R.id.fastPayoutTransferButton) }.performClick()
        val inProgress = await("the transfer in progress") { payments.supportFragmentManager.fragments.filterIsInstance<FastPayInProgressFragment>().firstOrNull() }
        // The server's fast pay balance reads 0 once the transfer screen is up, so the whole
        // balance was sent.
        assertEquals(0, StartTest.server().store().find(EarnRoutes.FAST_PAY, "1001").get("balance").asInt)
        // Back to earnings closes the screen, whatever steps came before.
        inProgress.requireView().findViewById<View>(R.id.fastPayoutBackToEarningsButton).performClick()
        await("the screen closed") { if (payments.isFinishing) true else null }
    }
}
