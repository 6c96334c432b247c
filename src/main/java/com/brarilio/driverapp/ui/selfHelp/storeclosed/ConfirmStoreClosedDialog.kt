/*
 * Bottom sheet that asks the driver to confirm a store closure for one delivery, whose id travels
 * in the fragment arguments. On view creation it passes that id to its own fragment-scoped view
 * model, and the confirm button asks that view model to run the request. Results come back through
 * LiveData: a pay summary is forwarded to the activity-scoped SelfHelpViewModel, an error may post
 * a reset there, and both close the sheet. Injection must run in onCreate before either view model
 * is fetched.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.selfHelp.SelfHelpViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ConfirmStoreClosedDialog : BottomSheetDialogFragment() {

    /**
     * Both factories are lateinit and filled by the injection call in onCreate; reading them
     * before that call throws.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<ConfirmStoreClosedViewModel>
    @Inject lateinit var parentViewModelFactory: ViewModelFactory<SelfHelpViewModel>

    private lateinit var viewModel: ConfirmStoreClosedViewModel
    private lateinit var parentViewModel: SelfHelpViewModel

    private var confirmButton: Button? = null
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is built, so it belongs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        DoorDashApp.getInstance().appComponent.injectConfirmStoreClosedDialog(this)

        // Scoped to the activity, so this is the same SelfHelpViewModel instance that other
        // fragments of that activity get, which is how results leave the sheet.
        parentViewModel =
            ViewModelProvider(requireActivity(), parentViewModelFactory).get(SelfHelpViewModel::class.java)

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ConfirmStoreClosedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_confirm_store_closed, container, false)
    }

    /**
     * The fragment can outlive its view, so view references are dropped here so that no destroyed
     * views stay reachable.
     */
    override fun onDestroyView() {
        progressBar = null
        confirmButton = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        bindClickListeners()
        observeViewModel()

        // A missing id makes the view model post an error, which the error observer below turns
        // into an immediate dismiss.
        viewModel.onDeliveryIdReceived(arguments?.getString(DELIVERY_ID_ARG))
    }

    private fun bindViews(view: View) {
        confirmButton = view.findViewById(R.id.btn_confirm_store_closed)
        progressBar = view.findViewById(R.id.progress_bar)
    }

    private fun bindClickListeners() {
        confirmButton?.setOnClickListener {
            // Read from arguments rather than a field because the Bundle is restored when the
            // fragment is recreated.
            viewModel.confirmStoreClosed(arguments?.getString(DELIVERY_ID_ARG))
        }
    }

    private fun observeViewModel() {
        viewModel.paySummaryLiveData.observe(
            viewLifecycleOwner,
            Observer { paySummaryEvent ->
                paySummaryEvent.getContentIfNotHandled()?.let { paySummary ->
                    // Hands the pay summary to the parent view model.
                    parentViewModel.postStoreClosedPaySummary(paySummary)
                    dismiss()
                }
            }
        )

        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer {
                // The reset reaches the parent only when wasConsumed returns false, but the sheet
                // closes on every error delivery.
                if (!it.wasConsumed()) {
                    parentViewModel.postResetEvent()
                }
                dismiss()
            }
        )

        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            Observer { isLoading -> progressBar?.isVisible = isLoading }
        )
    }

    companion object {
        private const val DELIVERY_ID_ARG = "delivery_id"

        @JvmStatic
        fun newInstance(fragmentManager: FragmentManager, deliveryId: String): ConfirmStoreClosedDialog {
            // The same tag is given to removeFragmentByTag and to show, so the two values must
            // stay equal.
            val fragmentTag = "ConfirmStoreClosedDialog"
            FragmentUtils.removeFragmentByTag(fragmentManager, fragmentTag)
            val args = Bundle()
            args.putString(DELIVERY_ID_ARG, deliveryId)
            val dialog = ConfirmStoreClosedDialog()
            dialog.arguments = args
            dialog.show(fragmentManager, fragmentTag)
            return dialog
        }
    }
}
