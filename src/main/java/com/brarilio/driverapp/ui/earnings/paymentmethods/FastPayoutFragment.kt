/*
 * Lets the driver review balances and start a fast payout. onCreateView fetches the
 * activity-scoped FastPayViewModel and wires five observers: three write formatted amounts into
 * text views, one enables the transfer button, and one passes error text to showErrorText.
 * onResume requests a refresh each time the screen returns to the foreground. The transfer button
 * calls createFastPay on the same model, and this class reacts to the outcome only through those
 * observers.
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

class FastPayoutFragment : BaseDialogFragment() {
    private val fastPayAvailableText: TextView? get() = view?.findViewById(R.id.fastPayAvailableText)
    private val fastPayFeeAmountText: TextView? get() = view?.findViewById(R.id.fastPayFeeAmountText)
    private val fastPayTransferTotalText: TextView? get() = view?.findViewById(R.id.fastPayTransferTotalText)
    private val fastPayoutTransferButton: Button get() = requireView().findViewById(R.id.fastPayoutTransferButton)

    private var viewModel: FastPayViewModel? = null

    companion object {
        fun create(): FastPayoutFragment {
            return FastPayoutFragment()
        }
    }

    private fun observeViewModel() {
        viewModel?.availableBalance?.observe(viewLifecycleOwner, Observer {
            fastPayAvailableText?.let { textView ->
                textView.text = it.getDisplayString()
            }
        })

        viewModel?.pendingBalance?.observe(viewLifecycleOwner, Observer {
            fastPayFeeAmountText?.let { textView ->
                textView.text = it.getDisplayString()
            }
        })

        viewModel?.feeBalance?.observe(viewLifecycleOwner, Observer {
            fastPayTransferTotalText?.let { textView ->
                textView.text = it.getDisplayString()
            }
        })

        // A null value counts as false, so the button stays disabled until the model posts true;
        // requireView holds here because observers bound to viewLifecycleOwner deliver only while
        // the view is started.
        viewModel?.transferAvailable?.observe(viewLifecycleOwner, Observer { enabled ->
            fastPayoutTransferButton?.let { button ->
                button.isEnabled = enabled ?: false
            }
        })

        viewModel?.errorMessage?.observe(viewLifecycleOwner, Observer { errorMessage ->
            showErrorText(errorMessage ?: "")
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Observers are registered before the layout is inflated; because they use
        // viewLifecycleOwner they are removed when the view is destroyed, so a later onCreateView
        // adds fresh ones instead of stacking duplicates.
        viewModel = ViewModelProviders.of(activity!!).get(FastPayViewModel::class.java)
        observeViewModel()
        activity?.setTitle(R.string.fast_payout_fragment_title)
        return inflater.inflate(R.layout.fragment_fast_payout, container, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel?.refreshFastPay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fastPayoutTransferButton.setOnClickListener {
            viewModel?.createFastPay()
        }
    }
}
