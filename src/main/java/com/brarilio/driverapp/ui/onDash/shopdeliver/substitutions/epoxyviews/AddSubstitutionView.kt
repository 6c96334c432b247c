/*
 * Inflates a two-button layout and routes taps to a SubstitutionCallbacks supplied later through
 * setCallback. Until setCallback runs, this class sets no listeners on the buttons. After it runs,
 * the add button calls onAddSubstitutionClicked and the refund button calls
 * onCannotReachCxClicked.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.SubstitutionCallbacks

/**
 * View offering to add a substitute or to issue a refund for an item.
 */
class AddSubstitutionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val addSubstituteButton: Button
    private val issueRefundButton: Button

    init {
        // The layout is attached to this view before the lookups, so findViewById can find both
        // buttons.
        LayoutInflater.from(context).inflate(R.layout.view_add_substitution, this, true)
        addSubstituteButton = findViewById(R.id.add_substitute_button)
        issueRefundButton = findViewById(R.id.issue_refund_button)
    }

    /**
     * Each call replaces both listeners. A null callback leaves the buttons clickable, but taps do
     * nothing because the listeners use safe calls.
     */
    fun setCallback(callback: SubstitutionCallbacks?) {
        addSubstituteButton.setOnClickListener(AddClickListener(callback))
        issueRefundButton.setOnClickListener(IssueRefundClickListener(callback))
    }

    private class AddClickListener(private val callback: SubstitutionCallbacks?) : OnClickListener {
        override fun onClick(view: View) {
            callback?.onAddSubstitutionClicked()
        }
    }

    private class IssueRefundClickListener(private val callback: SubstitutionCallbacks?) :
        OnClickListener {
        override fun onClick(view: View) {
            callback?.onCannotReachCxClicked()
        }
    }
}
