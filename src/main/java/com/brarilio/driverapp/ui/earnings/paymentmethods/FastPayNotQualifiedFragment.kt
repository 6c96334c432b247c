/*
 * Shows a static not-qualified screen whose only behavior is a back button: it binds the
 * activity-scoped FastPayViewModel, observes nothing and, unlike the other fast pay screens, does
 * not refresh on resume.
 */
package com.brarilio.driverapp.ui.earnings.paymentmethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment

class FastPayNotQualifiedFragment : BaseDialogFragment() {
    private val fastPayoutBackToEarningsButton: Button get() = requireView().findViewById(R.id.fastPayoutBackToEarningsButton)
    private var viewModel: FastPayViewModel? = null

    companion object Factory {
        fun create(): FastPayNotQualifiedFragment {
            return FastPayNotQualifiedFragment().apply {
                // Attaches an empty arguments bundle, which nothing in this class reads.
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.setTitle(R.string.fast_payout_fragment_title)
        viewModel = ViewModelProviders.of(activity!!).get(FastPayViewModel::class.java)
        return inflater.inflate(R.layout.fragment_fast_pay_not_qualified, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel is assigned in onCreateView, which runs before this, so the null-checked call
        // reaches the shared model; the fragment itself stays open.
        fastPayoutBackToEarningsButton.setOnClickListener {
            viewModel?.clearNavigateEvent()
        }
    }
}
