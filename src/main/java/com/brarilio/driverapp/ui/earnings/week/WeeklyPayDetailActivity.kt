/*
 * Shows one week's pay in detail. onCreate reads a WeeklyPay from the launching intent and passes
 * it to helpers that fill in the total and date range, add breakdown rows, show an optional
 * guaranteed-pay section, and set an explanation with a learn-more link. Each helper looks up
 * views with findViewById, so all of them must run after setContentView. Two inputs pick which
 * strings and URLs are used: the isPayModelV1 flag, and whether the week has tips.
 */
package com.brarilio.driverapp.ui.earnings.week

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.delivery.GlobalVariableManager
import com.brarilio.driverapp.models.domain.MoneyFormatter
import com.brarilio.driverapp.models.domain.WeeklyPay
import com.brarilio.driverapp.ui.BaseDasherActivity
import com.brarilio.driverapp.ui.common.WebViewActivity
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.util.Analytics

import javax.inject.Inject

class WeeklyPayDetailActivity : BaseDasherActivity() {

    /**
     * Supplies the learn-more URLs. Being lateinit, it stays unset until the inject call in
     * onCreate, and reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var globalVariableManager: GlobalVariableManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dasherApp = DoorDashApp.getInstance()

        // Fills the injected fields, so globalVariableManager is set before the learn-more
        // listener can ever read it.
        dasherApp.appComponent.inject(this)

        setContentView(R.layout.activity_weekly_pay_detail_v2)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            // Replaces the standard up arrow with a drawable built from the close string and
            // tinted red. The title is blanked below, so only this indicator shows in the toolbar.
            val drawable = WordDrawable(actionBar.themedContext, R.string.close)
            drawable.setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_IN)
            actionBar.setHomeAsUpIndicator(drawable)
            actionBar.setTitle("")
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // The !! means that starting this screen without a WeeklyPay under EXTRA_WEEKLY_PAY throws
        // NullPointerException here.
        val weeklyPay = intent.getParcelableExtra<WeeklyPay>(EXTRA_WEEKLY_PAY)!!

        // The helpers append rows to their containers, so rows appear in the order these calls add
        // them.
        bindWeeklyEarnings(weeklyPay)
        addPayBreakdown(weeklyPay)
        addGuaranteedPayRow(weeklyPay)
        setupExplanation(weeklyPay)

        Analytics.trackWeeklyPayDetailViewed(weeklyPay.basePay, weeklyPay.tips, weeklyPay.totalEarnings, weeklyPay.guaranteedPay)
    }

    /**
     * Up acts the same as back, so the close indicator simply finishes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun addPayBreakdown(weeklyPay: WeeklyPay) {

        // Base pay is always the first row
        val runnerRow = PayDetailInfoRow(this)
        runnerRow.bindRow(getString(R.string.weekly_earnings_v2_doordash_pay_title), MoneyFormatter.formatAmount(weeklyPay.basePay), null)
        findViewById<LinearLayout>(R.id.weekly_pay_breakdown_container).addView(runnerRow)

        // Add Customer Tips row
        if (weeklyPay.hasTipping() || weeklyPay.tips > 0) {
            // The tips row shows when hasTipping() is true even if tips is 0, or when tips is
            // positive. isPayModelV1 picks the label: the plain tip label for V1, the customer-tip
            // label otherwise.
            val customerTipsRow = PayDetailInfoRow(this)
            if (weeklyPay.isPayModelV1) {
                // Tip
                customerTipsRow.bindRow(getString(R.string.weekly_earnings_tip), MoneyFormatter.formatAmount(weeklyPay.tips), null)
            } else {
                // Customer tip
                customerTipsRow.bindRow(getString(R.string.weekly_earnings_customer_tip), MoneyFormatter.formatAmount(weeklyPay.tips), null)
            }
            findViewById<LinearLayout>(R.id.weekly_pay_breakdown_container).addView(customerTipsRow)
        }

        // Add Additional Pay row if applicable
        if (weeklyPay.additionalPay != 0) {
            // This row and the fees row are added for any nonzero amount, so a negative value
            // still gets a row; only exactly 0 is left out.
            val additionalRow = PayDetailInfoRow(this)
            additionalRow.bindRow(getString(R.string.payments_week_additional), MoneyFormatter.formatAmount(weeklyPay.additionalPay), null)
            findViewById<LinearLayout>(R.id.weekly_pay_breakdown_container).addView(additionalRow)
        }

        // Add fees if any
        if (weeklyPay.fees != 0) {
            val feesRow = PayDetailInfoRow(this)
            feesRow.bindRow(getString(R.string.weekly_earnings_v2_fees), MoneyFormatter.formatAmount(weeklyPay.fees), null)
            findViewById<LinearLayout>(R.id.weekly_pay_breakdown_container).addView(feesRow)
        }
    }

    private fun addGuaranteedPayRow(weeklyPay: WeeklyPay) {
        // With no guaranteed pay, the post-tips container keeps whatever visibility the layout
        // gives it. Otherwise it is made visible and receives a single row.
        if (weeklyPay.guaranteedPay == 0) return
        findViewById<LinearLayout>(R.id.weekly_post_tips_container).visibility = View.VISIBLE

        val guaranteedPayRow = PayDetailInfoRow(this)
        guaranteedPayRow.bindRow(getString(R.string.weekly_earnings_v2_guaranteed_pay_title),
            MoneyFormatter.formatAmount(weeklyPay.guaranteedPay), null)
        findViewById<LinearLayout>(R.id.weekly_post_tips_container).addView(guaranteedPayRow)
    }

    private fun bindWeeklyEarnings(weeklyPay: WeeklyPay) {
        findViewById<TextView>(R.id.weekly_earnings_value).text = MoneyFormatter.formatAmount(weeklyPay.totalEarnings)
        findViewById<TextView>(R.id.week_detail_dates).text = weeklyPay.dateRangeText(this)
    }

    private fun setupExplanation(weeklyPay: WeeklyPay) {
        // Uses the same test as the tips row in addPayBreakdown, so the explanation text agrees
        // with whether a tips row was shown.
        val hasTips = weeklyPay.hasTipping() || weeklyPay.tips > 0
        val descriptionTextRes = if (weeklyPay.isPayModelV1) getDescriptionRes(hasTips) else getLegacyDescriptionRes(hasTips)
        findViewById<TextView>(R.id.weekly_pay_earnings_explanation).setText(descriptionTextRes)

        findViewById<TextView>(R.id.learn_more_button).setOnClickListener {
            Analytics.trackWeeklyPayLearnMoreClicked()
            // The URL is chosen when the button is clicked, from the same model flag and hasTips.
            // The two flags give four combinations, each mapping to one globalVariableManager
            // getter.
            val url = if (weeklyPay.isPayModelV1) {
                fetchTipsUrl(hasTips)
            } else {
                fetchEarningsUrl(hasTips)
            }

            // Hands the chosen URL to WebViewActivity's intent factory and opens it on top of this
            // screen.
            startActivity(WebViewActivity.createIntent(this, null, url, true, true))
        }
    }

    /**
     * V1 pay model: picks between the tipping and no-tipping earnings-info URLs.
     */
    private fun fetchTipsUrl(hasTips: Boolean): String {
        return if (hasTips) globalVariableManager.earningsInfoUrlV1() else globalVariableManager.noTippingEarningsInfoUrlV1()
    }

    /**
     * Non-V1 pay model: the V0 counterpart of fetchTipsUrl.
     */
    private fun fetchEarningsUrl(hasTips: Boolean): String {
        return if (hasTips) globalVariableManager.earningsInfoUrlV0() else globalVariableManager.noTippingEarningsInfoUrlV0()
    }

    private fun getLegacyDescriptionRes(hasTips: Boolean): Int {
        return if (hasTips) {
            R.string.weekly_earnings_v2_how_earnings_work_description_v0
        } else {
            R.string.weekly_earnings_v2_how_earnings_work_no_tipping_description_v0
        }
    }

    private fun getDescriptionRes(hasTips: Boolean): Int {
        return if (hasTips) {
            R.string.weekly_earnings_v2_how_earnings_work_description_v1
        } else {
            R.string.weekly_earnings_v2_how_earnings_work_no_tipping_description_v1
        }
    }

    companion object {
        /**
         * Intent extra key under which callers must put the WeeklyPay that onCreate reads.
         */
        const val EXTRA_WEEKLY_PAY = "extra-weekly-pay"
    }
}
