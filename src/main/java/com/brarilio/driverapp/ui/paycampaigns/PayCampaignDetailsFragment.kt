/*
 * Shows the details of one pay campaign in a bottom sheet. The companion show stores the campaign
 * id in the arguments and displays the sheet. onAttach injects the factory and fetches a view
 * model scoped to the host activity. setupDialog inflates the layout, binds the views and
 * registers observers, and onActivityCreated then asks the view model to load the campaign. Loaded
 * state is written into the views by bindDetails, while an error message shows a toast and closes
 * the sheet.
 */
package com.brarilio.driverapp.ui.paycampaigns

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.paycampaigns.paycampaignstate.PayCampaignDetailsViewState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class PayCampaignDetailsFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Builds the fragment, stores the id under the same "payCampaignId" key that
         * onActivityCreated reads, and shows it with the given manager; apply makes the call
         * return the new fragment.
         */
        fun show(payCampaignId: Int, fragmentManager: FragmentManager) =
            PayCampaignDetailsFragment().apply {
                Logger.warn(
                    "PayCampaignDetailsFragment",
                    "show PayCampaignDetailsFragment for the payCampaignId - $payCampaignId"
                )
                val bundle = Bundle()
                bundle.putInt("payCampaignId", payCampaignId)
                this.arguments = bundle
                show(fragmentManager, "PayCampaignDetailsFragment")
            }
    }

    /**
     * Set by the app component at the start of onAttach; it must be filled before the view model
     * lookup that follows.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PayCampaignsViewModel>
    private lateinit var viewModel: PayCampaignsViewModel

    private lateinit var headerTitle: TextView
    private lateinit var startingPointLabelView: TextView
    private lateinit var startingPointNameTextView: TextView
    private lateinit var descriptionTextView: TextView
    private lateinit var criteriaGroup: View
    private lateinit var peakPayCriteriaOneTextView: TextView
    private lateinit var peakPayCriteriaTwoTextView: TextView
    private lateinit var peakPayScheduleButton: Button

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.injectPayCampaignDetailsFragment(this)
        // Scoping to the activity rather than the fragment gives this sheet the same view model
        // instance as the host activity; the cast requires the host to be a FragmentActivity.
        viewModel = ViewModelProviders.of(context as FragmentActivity, viewModelFactory).get(PayCampaignsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one the error observer triggers, so the view
        // model is told about each close.
        viewModel.onCloseClicked()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reads the id from the fragment arguments, which are kept when the fragment is recreated
        val payCampaignId = arguments?.getInt("payCampaignId")
        // Bundle.getInt returns 0 for a missing key, so the else branch is reached only when the
        // fragment has no arguments bundle at all.
        if (payCampaignId != null) {
            viewModel.loadPayCampaign(payCampaignId)
        } else {
            Logger.logException(IllegalStateException("PayCampaignDetailsFragment payCampaignId is null"))
            dismiss()
        }
    }

    /**
     * The dialog framework calls this before onActivityCreated, so the views and observers exist
     * before loadPayCampaign is requested.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        dialog.setContentView(R.layout.bottom_sheet_pay_campaign_info)
        bindViews(dialog)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each emitted view state rewrites every bound field, and the observers are tied to this
        // fragment's lifecycle.
        viewModel.detailsLiveData.observe(this, Observer { viewState ->
            bindDetails(viewState)
        })

        viewModel.errorMessageLiveData.observe(this, Observer { errorMessage ->
            if (errorMessage != null && context != null) {
                showToast(errorMessage)
                dismiss()
            }
        })
    }

    private fun bindViews(dialog: Dialog) {
        headerTitle = dialog.findViewById(R.id.pay_campaign_details_title)
        startingPointLabelView = dialog.findViewById(R.id.pay_campaign_starting_point_name)
        startingPointNameTextView = dialog.findViewById(R.id.pay_campaign_starting_point_name)
        descriptionTextView = dialog.findViewById(R.id.pay_campaign_description)
        criteriaGroup = dialog.findViewById(R.id.criteria_group)
        peakPayCriteriaOneTextView = dialog.findViewById(R.id.pay_campaign_criteria_one)
        peakPayCriteriaTwoTextView = dialog.findViewById(R.id.pay_campaign_criteria_two)

        peakPayScheduleButton = dialog.findViewById(R.id.peak_pay_schedule_action)
        peakPayScheduleButton.setOnClickListener {
            viewModel.onScheduleClicked()
        }
    }

    private fun bindCriteria(viewState: PayCampaignDetailsViewState) {
        // Hiding only changes the group's visibility and leaves the criteria text views unchanged.
        if (!viewState.doShowCriteria) {
            criteriaGroup.visibility = View.GONE
        } else {
            criteriaGroup.visibility = View.VISIBLE
            peakPayCriteriaOneTextView.text = viewState.criteriaOne
            if (viewState.criteriaTwo.isNotEmpty()) {
                peakPayCriteriaTwoTextView.text = viewState.criteriaTwo
            }
        }
    }

    private fun bindDetails(viewState: PayCampaignDetailsViewState) {
        headerTitle.text = viewState.headerTitle
        startingPointNameTextView.text = viewState.startingPointName
        descriptionTextView.text = viewState.payCampaignDescription

        peakPayScheduleButton.text = viewState.scheduleButtonText

        bindCriteria(viewState)
    }

    private fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
