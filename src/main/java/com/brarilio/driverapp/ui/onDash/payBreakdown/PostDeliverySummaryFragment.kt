/*
 * Shows the pay summary for one delivery in a bottom-sheet dialog, driven by a view model that is
 * shared at activity scope. newInstance puts the delivery id into the arguments and shows the
 * sheet. onAttach injects the factory and gets the view model. onViewCreated binds views and
 * registers observers, then hands the id to the view model. LiveData updates switch between the
 * spinner and the content, fill the summary, status and lateness sections, and open tip info or
 * error UI. Every dismissal is reported back through onPaySummaryDismissed.
 */
package com.brarilio.driverapp.ui.onDash.payBreakdown

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.common.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class PostDeliverySummaryFragment : BottomSheetDialogFragment() {

    /**
     * Set by the app component injection in onAttach, which must run before the factory is passed
     * to ViewModelProviders.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<PostDeliverySummaryViewModel>

    /**
     * Scoped to the host activity, not to this fragment, so one instance outlives repeated
     * showings of the sheet within that activity.
     */
    private lateinit var viewModel: PostDeliverySummaryViewModel

    /**
     * These view references are assigned in bindViews and bindExtremeLatenessViews from
     * onViewCreated; reading any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var progressBar: View
    private lateinit var deliverySummaryLayout: View
    private lateinit var bottomDismissButtonGroup: View
    private lateinit var statusTitle: TextView
    private lateinit var statusDescription: TextView
    private lateinit var statusFooter: TextView
    private lateinit var deliveryCompleteText: View
    private lateinit var totalPayAmountView: TextView
    private lateinit var packageCompletedView: TextView
    private lateinit var dismissButton: Button
    private lateinit var tipCapTextView: TextView
    private lateinit var highAcceptanceRateView: TextView
    private lateinit var extremeLatenessView: ConstraintLayout
    private lateinit var extremeLatenessWarningText: TextView
    private lateinit var extremeLatenessExpectedText: TextView
    private lateinit var extremeLatenessExpectedTimeText: TextView
    private lateinit var extremeLatenessArrivalText: TextView
    private lateinit var extremeLatenessArrivalTimeText: TextView
    private lateinit var extremeLatenessGroup: Group
    private lateinit var higherPayTextView: TextView

    /**
     * Created once per fragment instance and attached to the recycler again each time the view is
     * created, so it keeps the last list it was given.
     */
    private val payBreakdownAdapter: PayBreakdownAdapter = PayBreakdownAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection comes first because the next line reads viewModelFactory.
        DoorDashApp.getInstance().appComponent.inject(this)
        // The cast throws ClassCastException if the host context is not a FragmentActivity.
        viewModel = ViewModelProviders.of(context as FragmentActivity, viewModelFactory).get(PostDeliverySummaryViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set here, before the dialog is built, for the bottom sheet to use
        // AppBottomSheetDialogTheme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_delivery_summary, container, false)

    /**
     * Runs on every dismissal path: the dismiss button, a swipe or outside tap, and the dismiss()
     * after an error toast.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onPaySummaryDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null if the fragment was created without newInstance; the null is passed on to
        // setDeliveryId unchanged.
        val deliveryId = arguments?.getString("args-delivery-id")
        // The dialog already exists by onViewCreated, so the show listener is in place before the
        // sheet appears in onStart.
        setupDialogShowListener()
        bindViews(view)
        bindButtons(view)
        setupPayBreakdownList(view)
        bindExtremeLatenessViews(view)
        // Observers write into the lateinit views, so binding must come before this call, and
        // setDeliveryId comes last so its results reach observers that are already registered.
        observeViewModel()
        viewModel.setDeliveryId(deliveryId)
    }

    private fun observeViewModel() {
        // The emitted value is ignored; every emission opens the retry dialog.
        viewModel.resetSignal.observe(viewLifecycleOwner, Observer { showLoadErrorDialog() })
        viewModel.summary.observe(viewLifecycleOwner, Observer { viewState -> bindPayBreakdown(viewState) })
        // Spinner and content are mutually exclusive: true hides the summary and dismiss group,
        // false shows them.
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            if (loading) {
                deliverySummaryLayout.visibility = View.GONE
                bottomDismissButtonGroup.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
                deliverySummaryLayout.visibility = View.VISIBLE
                bottomDismissButtonGroup.visibility = View.VISIBLE
            }
        })
        // Only a non-null result from getContentIfNotHandled opens the URL in a web view.
        viewModel.tipMessage.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { url ->
                startActivity(WebViewActivity.createIntent(activity, null, url, true, true))
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { event ->
            if (!event.consumeHandledState() && context != null) {
                showToast(event.peekContent())
                dismiss()
            }
        })
        viewModel.status.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                bindStatus(it)
            }
        })
        viewModel.warning.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                bindExtremeLateness(it)
            }
        })
    }

    private fun bindButtons(view: View) {
        // The dismiss button closes the sheet, while tapping the total pay title asks the view
        // model for tip info, which comes back through tipMessage.
        view.findViewById<View>(R.id.delivery_complete_dismiss).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.total_pay_title).setOnClickListener { viewModel.showTipInfo() }
    }

    private fun bindExtremeLatenessViews(view: View) {
        extremeLatenessView = view.findViewById(R.id.contract_violation_view)
        extremeLatenessWarningText = view.findViewById(R.id.extreme_lateness_warning_text)
        extremeLatenessExpectedText = view.findViewById(R.id.extreme_lateness_expected_text)
        extremeLatenessExpectedTimeText = view.findViewById(R.id.extreme_lateness_expected_time_text)
        extremeLatenessArrivalText = view.findViewById(R.id.extreme_lateness_arrival_text)
        extremeLatenessArrivalTimeText = view.findViewById(R.id.extreme_lateness_arrival_time_text)
        extremeLatenessGroup = view.findViewById(R.id.extreme_lateness_group)
    }

    private fun setupPayBreakdownList(view: View) {
        view.findViewById<RecyclerView>(R.id.pay_breakdown_recycler).apply {
            // Vertical and not reversed, so breakdown rows appear in list order from top to
            // bottom.
            layoutManager = LinearLayoutManager(this@PostDeliverySummaryFragment.context, RecyclerView.VERTICAL, false)
            adapter = payBreakdownAdapter
        }
    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.progress_bar)
        deliverySummaryLayout = view.findViewById(R.id.delivery_summary_layout)
        bottomDismissButtonGroup = view.findViewById(R.id.bottom_dismiss_group)
        statusTitle = view.findViewById(R.id.status_title)
        statusDescription = view.findViewById(R.id.status_description)
        statusFooter = view.findViewById(R.id.status_footer)
        deliveryCompleteText = view.findViewById(R.id.delivery_complete_text)
        totalPayAmountView = view.findViewById(R.id.total_pay_amount)
        packageCompletedView = view.findViewById(R.id.delivery_package_complete_text)
        dismissButton = view.findViewById(R.id.delivery_complete_dismiss)
        tipCapTextView = view.findViewById(R.id.delivery_complete_tip_cap_text)
        highAcceptanceRateView = view.findViewById(R.id.delivery_complete_high_acceptance_rate_text)
        higherPayTextView = view.findViewById(R.id.delivery_complete_pay_higher)
    }

    private fun setupDialogShowListener() {
        // When dialog is null, no listener is set and the sheet opens at its default state.
        dialog?.setOnShowListener(BottomSheetShowListener)
    }

    private fun showLoadErrorDialog() {
        // Retry fetches the summary again, while Cancel or tapping outside only closes this alert.
        AlertDialog.Builder(requireContext(), R.style.AppTheme_Dialog).apply {
            setTitle(R.string.post_delivery_load_error_title)
            setMessage(R.string.post_delivery_load_error_message)
            setPositiveButton(R.string.button_retry) { _, _ ->
                viewModel.fetchPostDeliverySummary()
            }
            setNegativeButton(R.string.button_cancel, null)
            setCancelable(true)
        }.show()
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Once a warning arrives the lateness view is made visible, and nothing in this fragment hides
     * it again.
     */
    private fun bindExtremeLateness(extremeLatenessViewState: ExtremeLatenessViewState) {
        extremeLatenessWarningText.setText(extremeLatenessViewState.warning)
        extremeLatenessView.visibility = View.VISIBLE
        // With doShowWarningOnly only the warning line shows; the expected and arrival rows are
        // hidden as one group and their texts are left as they were.
        if (extremeLatenessViewState.doShowWarningOnly) {
            extremeLatenessGroup.visibility = View.GONE
        } else {
            extremeLatenessExpectedText.setText(extremeLatenessViewState.expectedText)
            extremeLatenessExpectedTimeText.setText(extremeLatenessViewState.expectedTimeText)
            extremeLatenessArrivalText.setText(extremeLatenessViewState.arrivalText)
            extremeLatenessArrivalTimeText.setText(extremeLatenessViewState.arrivalTimeText)
            extremeLatenessGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Each optional line gets its text only when its flag is set and is otherwise GONE, so text
     * from an earlier state is never left visible.
     */
    private fun bindPayBreakdown(summary: PayBreakdownViewState) {
        totalPayAmountView.text = summary.totalPayAmount
        payBreakdownAdapter.setPayBreakdownList(summary.payBreakdownList)
        if (summary.doShowPackageCompletedView) {
            packageCompletedView.text = summary.packageCompletedText
            packageCompletedView.visibility = View.VISIBLE
        } else {
            packageCompletedView.visibility = View.GONE
        }
        if (summary.doShowTipCapView) {
            tipCapTextView.text = summary.tipCapText
            tipCapTextView.visibility = View.VISIBLE
        } else {
            tipCapTextView.visibility = View.GONE
        }
        if (summary.doShowHighAcceptanceRateIncentiveView) {
            highAcceptanceRateView.text = summary.highAcceptanceRateIncentiveText
            highAcceptanceRateView.visibility = View.VISIBLE
        } else {
            highAcceptanceRateView.visibility = View.GONE
        }
        if (summary.doShowHigherPayView) {
            higherPayTextView.text = summary.higherPayText
            higherPayTextView.visibility = View.VISIBLE
        } else {
            higherPayTextView.visibility = View.GONE
        }
        dismissButton.setText(summary.dismissButtonText)
    }

    private fun bindStatus(statusViewState: PostDeliveryStatusViewState) {
        // The status title and the plain delivery-complete text are mutually exclusive: one is
        // always shown and the other hidden.
        if (statusViewState.doShowStatusTitle) {
            statusTitle.setText(statusViewState.statusTitle)
            statusTitle.visibility = View.VISIBLE
            deliveryCompleteText.visibility = View.GONE
        } else {
            statusTitle.visibility = View.GONE
            deliveryCompleteText.visibility = View.VISIBLE
        }
        if (statusViewState.doShowStatusDescription) {
            statusDescription.text = statusViewState.statusDescription
            statusDescription.visibility = View.VISIBLE
        } else {
            statusDescription.visibility = View.GONE
        }
        if (statusViewState.doShowStatusFooter) {
            statusFooter.text = statusViewState.statusFooter
            statusFooter.visibility = View.VISIBLE
        } else {
            statusFooter.visibility = View.GONE
        }
    }

    // Opens the bottom sheet fully expanded once the dialog is shown.
    private object BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            // Any dialog that is not a BottomSheetDialog is left untouched.
            val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
            // design_bottom_sheet is the Material container that holds the sheet content; if it is
            // not found, nothing changes.
            val sheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            sheet?.let {
                BottomSheetBehavior.from(it).apply {
                    // Without this the sheet would open at its collapsed peek height and the
                    // driver would have to drag it up to see the whole summary.
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    companion object {
        fun newInstance(
            deliveryId: String,
            fragmentManager: FragmentManager
        ): PostDeliverySummaryFragment {
            // Uses the same tag that show() uses below, so an earlier summary added by this method
            // is the one targeted before a new one is added.
            FragmentUtils.removeFragmentByTag(fragmentManager, "PostDeliverySummaryFragment")
            val bundle = Bundle().apply {
                // The key must match the one read in onViewCreated, or the delivery id arrives as
                // null.
                putString("args-delivery-id", deliveryId)
            }
            val dialog = PostDeliverySummaryFragment().apply {
                arguments = bundle
            }
            // show() commits the fragment transaction asynchronously, so the returned instance may
            // not be attached yet when the caller gets it.
            dialog.show(fragmentManager, "PostDeliverySummaryFragment")
            return dialog
        }
    }
}
