/*
 * Displays the available balance and a not-available message on a fast pay screen. onCreateView
 * takes the activity-scoped FastPayViewModel and subscribes two observers tied to the view
 * lifecycle, so they deliver only while the view is started. onResume asks the model to refresh
 * each time the screen returns to the foreground. The back button only calls clearNavigateEvent on
 * the model, and the fragment never dismisses itself.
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

class FastPayNotAvailableFragment : BaseDialogFragment() {
    private val fastPayAvailableTransferText: TextView? get() = view?.findViewById(R.id.fastPayAvailableTransferText)
    private val fastPayNotAvailableText: TextView? get() = view?.findViewById(R.id.fastPayNotAvailableText)
    /**
     * requireView throws when no view exists, so this is read only from onViewCreated onward.
     */
    private val fastPayoutBackToEarningsButton: Button get() = requireView().findViewById(R.id.fastPayoutBackToEarningsButton)
    private var viewModel: FastPayViewModel? = null

    companion object Factory {
        fun create(): FastPayNotAvailableFragment {
            return FastPayNotAvailableFragment()
        }
    }

    private fun observeViewModel() {
        viewModel?.availableBalance?.observe(viewLifecycleOwner, Observer {
            fastPayAvailableTransferText?.let { textView ->
                textView.text = it.getDisplayString()
            }
        })

        // A null message is skipped, so the text keeps whatever it last showed, for example the
        // layout's own text until the first non-null error arrives.
        viewModel?.transferError?.observe(viewLifecycleOwner, Observer { msg ->
            msg?.let {
                fastPayNotAvailableText?.let { textView ->
                    textView.text = it
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.setTitle(R.string.fast_payout_fragment_title)
        viewModel = ViewModelProviders.of(activity!!).get(FastPayViewModel::class.java)
        observeViewModel()
        return inflater.inflate(R.layout.fragment_fast_pay_not_available, container, false)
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
