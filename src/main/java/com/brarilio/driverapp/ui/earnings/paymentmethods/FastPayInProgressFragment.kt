/*
 * Displays the transferable balance on the in-progress fast payout screen: onCreateView takes the
 * activity-scoped FastPayViewModel and observes that balance, onResume asks the model to refresh,
 * and the back button calls the model's clearNavigateEvent without dismissing the fragment.
 */
package com.brarilio.driverapp.ui.earnings.paymentmethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment

class FastPayInProgressFragment : BaseDialogFragment() {
    /**
     * Looked up on each read, so it is null before the view exists or after it is destroyed, and a
     * balance update arriving then is dropped.
     */
    private val fastPayInProgressText: TextView? get() = view?.findViewById(R.id.fastPayInProgressText)
    private val fastPayoutBackToEarningsButton: Button get() = requireView().findViewById(R.id.fastPayoutBackToEarningsButton)
    private var viewModel: FastPayViewModel? = null

    companion object Factory {
        fun create(): FastPayInProgressFragment {
            return FastPayInProgressFragment()
        }
    }

    private fun observeViewModel() {
        viewModel?.transferableBalance?.observe(viewLifecycleOwner, Observer {
            fastPayInProgressText?.let { textView ->
                textView.text = it.getDisplayString()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.setTitle(R.string.fast_payout_fragment_title)
        // Scoped to the activity, so every fast pay fragment in it shares this instance and its
        // current values; activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(FastPayViewModel::class.java)
        observeViewModel()
        return inflater.inflate(R.layout.fragment_fast_pay_in_progress, container, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel?.refreshFastPay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fastPayoutBackToEarningsButton.setOnClickListener {
            viewModel?.clearNavigateEvent()
        }
    }
}
