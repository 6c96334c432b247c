/*
 * Bottom sheet that shows already formatted other-pay and total-pay strings for a store-closed
 * delivery, read from its arguments together with the delivery id. It reports itself as shown
 * through its fragment-scoped PaySummaryViewModel. Its only exit is the dismiss button, which
 * posts completion to the activity-scoped SelfHelpViewModel before closing. Injection in onCreate
 * must come before either view model is fetched.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.selfHelp.SelfHelpViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class StorePaySummaryDialog : BottomSheetDialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory<PaySummaryViewModel>
    @Inject lateinit var parentViewModelFactory: ViewModelFactory<SelfHelpViewModel>

    private lateinit var viewModel: PaySummaryViewModel
    private lateinit var parentViewModel: SelfHelpViewModel

    private var breakdownAmountView: TextView? = null
    private var totalPayView: TextView? = null
    private var dismissButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style must be set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        DoorDashApp.getInstance().appComponent.injectStorePaySummaryDialog(this)

        // Activity scope gives this sheet the same SelfHelpViewModel instance that
        // ConfirmStoreClosedDialog uses in that activity.
        parentViewModel =
            ViewModelProvider(requireActivity(), parentViewModelFactory).get(SelfHelpViewModel::class.java)

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(PaySummaryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_store_close_pay_summary, container, false)
    }

    /**
     * Views are released along with the view hierarchy, while the fragment itself may live on.
     */
    override fun onDestroyView() {
        breakdownAmountView = null
        totalPayView = null
        dismissButton = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        bindDismissClick()
        // A missing argument yields null, which a TextView shows as empty text.
        breakdownAmountView?.text = arguments?.getString(OTHER_PAY_STRING_ARG)
        totalPayView?.text = arguments?.getString(TOTAL_PAY_STRING_ARG)
        viewModel.trackPaySummary(arguments?.getString(DELIVERY_ID_ARG))
        // Turns off dismissal by back press and outside touch, so completion can only be posted
        // through the button.
        isCancelable = false
    }

    private fun bindViews(view: View) {
        breakdownAmountView = view.findViewById(R.id.breakdown_amount)
        totalPayView = view.findViewById(R.id.total_pay_amount)
        dismissButton = view.findViewById(R.id.btn_dismiss_dialog)
    }

    private fun bindDismissClick() {
        dismissButton?.setOnClickListener {
            viewModel.trackPaySummary(arguments?.getString(DELIVERY_ID_ARG))
            // Completion is posted before dismiss, while this fragment still reaches the
            // activity-scoped parent.
            parentViewModel.postCompletion()
            dismiss()
        }
    }

    companion object {
        private const val OTHER_PAY_STRING_ARG = "other_pay_string"
        private const val TOTAL_PAY_STRING_ARG = "total_pay_string"
        private const val DELIVERY_ID_ARG = "delivery_id"

        @JvmStatic
        fun newInstance(
            fragmentManager: FragmentManager,
            otherPay: String,
            totalPay: String,
            deliveryId: String?
        ): StorePaySummaryDialog {
            // This tag is shared by removeFragmentByTag and show, so both calls refer to the same
            // fragment.
            val fragmentTag = "StoreClosePaySummary"
            FragmentUtils.removeFragmentByTag(fragmentManager, fragmentTag)
            val args = Bundle()
            args.putString(OTHER_PAY_STRING_ARG, otherPay)
            args.putString(TOTAL_PAY_STRING_ARG, totalPay)
            // deliveryId may be null here, unlike in ConfirmStoreClosedDialog; the Bundle stores
            // the null, and the sheet passes it on to telemetry.
            args.putString(DELIVERY_ID_ARG, deliveryId)
            val dialog = StorePaySummaryDialog()
            dialog.arguments = args
            dialog.show(fragmentManager, fragmentTag)
            return dialog
        }
    }
}
