/*
 * Shows one payout problem as a banner with a title, a description and two action buttons, all
 * filled in by setIssueType from a PayoutAlertType. The layout is inflated into this view in init,
 * so the child fields are set whether the view is built in code or from XML. Clicks are forwarded
 * to the PayoutIssueCallback given to setCallback, together with the issue type that was shown.
 */
package com.brarilio.driverapp.ui.earnings.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.earnings.PayoutAlertType

class PayoutIssueBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var titleTextView: TextView

    private lateinit var descriptionTextView: TextView

    private lateinit var primaryButton: Button

    private lateinit var secondaryButton: Button

    /**
     * Read at click time, not when listeners are set, so setCallback may come before or after
     * setIssueType; while it is null, clicks do nothing.
     */
    private var callback: PayoutIssueCallback? = null

    init {
        // attachToRoot true adds the inflated views under this ConstraintLayout, which is why
        // findViewById on this view finds them right after.
        LayoutInflater.from(context).inflate(R.layout.payout_issue_banner, this, true)

        titleTextView = findViewById(R.id.issue_title)
        descriptionTextView = findViewById(R.id.issue_description)
        primaryButton = findViewById(R.id.primary_action_button)
        secondaryButton = findViewById(R.id.secondary_action_button)
    }

    /**
     * The child views are looked up again here. onFinishInflate runs when the view is inflated from XML,
     * and init already sets these fields for setIssueType.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        titleTextView = findViewById(R.id.issue_title)
        descriptionTextView = findViewById(R.id.issue_description)
        primaryButton = findViewById(R.id.primary_action_button)
        secondaryButton = findViewById(R.id.secondary_action_button)
    }

    fun setCallback(callback: PayoutIssueCallback?) {
        this.callback = callback
    }

    /**
     * Each call overwrites all texts and both click listeners, so clicks report the type from the
     * latest call.
     */
    fun setIssueType(payoutIssueType: PayoutAlertType) {
        val title: String
        val description: String
        val primaryButtonText: String
        // Every branch must assign all three vals; a new PayoutAlertType value without a branch
        // here leaves them unassigned, and the file no longer compiles.
        when (payoutIssueType) {
            PayoutAlertType.STRIPE_PAYOUT_ACCOUNT_MISSING -> {
                title = getContext().getString(R.string.banking_issue_stripe_payout_account_missing_title)
                description = getContext().getString(R.string.banking_issue_stripe_payout_account_missing_description)
                primaryButtonText = getContext().getString(R.string.banking_issue_stripe_payout_account_missing_primary_button_text)
            }
            PayoutAlertType.STRIPE_PAYOUT_DISALLOWED -> {
                title = getContext().getString(R.string.banking_issue_stripe_payout_disallowed_title)
                description = getContext().getString(R.string.banking_issue_stripe_payout_disallowed_description)
                primaryButtonText = getContext().getString(R.string.banking_issue_stripe_payout_disallowed_primary_button_text)
            }
            PayoutAlertType.FAST_PAY_DEBIT_CARD_ISSUE -> {
                title = getContext().getString(R.string.banking_issue_debit_card_title)
                description = getContext().getString(R.string.banking_issue_debit_card_description)
                primaryButtonText = getContext().getString(R.string.banking_issue_debit_card_primary_button_text)
            }
            PayoutAlertType.OTHER -> {
                title = getContext().getString(R.string.banking_issue_other_title)
                description = getContext().getString(R.string.banking_issue_other_description)
                primaryButtonText = getContext().getString(R.string.banking_issue_other_primary_button_text)
            }
        }
        titleTextView.text = title
        descriptionTextView.text = description
        primaryButton.setTitleText(primaryButtonText)
        // The secondary label is the same for every issue type.
        secondaryButton.setTitleText(getContext().getString(R.string.banking_issue_see_details))
        // Each lambda captures payoutIssueType from this call.
        primaryButton.setOnClickListener { callback?.onPrimaryButtonClicked(payoutIssueType) }
        secondaryButton.setOnClickListener { callback?.onSecondaryButtonClicked(payoutIssueType) }
    }
}
