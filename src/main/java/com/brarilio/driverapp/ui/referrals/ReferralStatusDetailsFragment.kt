/*
 * Shows a bottom-sheet dialog with a driver's referral progress and bonus details. The fragment
 * gets its ReferralStatusDetailsViewModel in onAttach, binds its views in onViewCreated, then
 * observes three LiveData streams (title, progress, details) whose observers write straight into
 * those views. Each onResume asks the view model to reload, so returning to the sheet refreshes
 * the numbers. The got-it button and close icon both dismiss the sheet, and callers open it
 * through showReferralDetails.
 */
package com.brarilio.driverapp.ui.referrals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ReferralStatusDetailsFragment : BottomSheetDialogFragment() {
    /**
     * Created in onAttach and scoped to this fragment through ViewModelProviders, so it exists
     * before any view callback runs and survives configuration changes while the fragment lives.
     */
    private lateinit var viewModel: ReferralStatusDetailsViewModel

    /**
     * Each view field below is lateinit and assigned only in bindViews, so touching one before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetHandle: View
    private lateinit var closeIcon: View
    private lateinit var progressBar: ProgressBar
    private lateinit var title: TextView
    private lateinit var personFemaleLeft: ImageView
    private lateinit var personMaleRight: ImageView
    private lateinit var progressTitle: TextView
    private lateinit var progressTitleDesc: TextView
    private lateinit var referralProgressBar: ProgressBar
    private lateinit var referralStatus: TextView
    private lateinit var referralDaysLeft: TextView
    private lateinit var referralDetailsTitle: TextView
    private lateinit var referralDetailsAmount: TextView
    private lateinit var referralDetailsRuleOne: TextView
    private lateinit var referralDetailsTimeline: TextView
    private lateinit var referralReferrer: TextView
    private lateinit var buttonGotIt: Button

    /**
     * Set by the app component's inject call in onAttach, and needed by the ViewModelProviders
     * lookup right after it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ReferralStatusDetailsViewModel>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first because the factory used two lines below is a lateinit field
        // that only this call fills.
        val doorDashApp = DoorDashApp.getInstance()
        doorDashApp.appComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReferralStatusDetailsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which happens after onCreate, so
        // it is applied here rather than in a later callback.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * Inflates without attaching to the container; the dialog adds the view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bottom_sheet_referral_details, container, false)

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not just the first, so the sheet shows current referral numbers
        // after the driver comes back from another screen.
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound before observing because the observers write into these lateinit fields
        // as soon as LiveData delivers a value.
        bindViews(view)
        observeViewModel()
    }

    private fun bindViews(view: View) {
        buttonGotIt = view.findViewById(R.id.referral_details_got_it)
        progressBar = view.findViewById(R.id.progress_bar)
        bottomSheetHandle = view.findViewById(R.id.bottom_sheet_handle)
        closeIcon = view.findViewById(R.id.close_icon)
        title = view.findViewById(R.id.referral_status_title)
        personFemaleLeft = view.findViewById(R.id.person_female_left)
        personMaleRight = view.findViewById(R.id.person_male_right)
        progressTitle = view.findViewById(R.id.referral_progress_title)
        progressTitleDesc = view.findViewById(R.id.referral_progress_detail)
        referralProgressBar = view.findViewById(R.id.referral_progress_bar)
        referralStatus = view.findViewById(R.id.referral_status)
        referralDaysLeft = view.findViewById(R.id.referral_num_days_left)
        referralDetailsTitle = view.findViewById(R.id.referral_details_title)
        referralDetailsAmount = view.findViewById(R.id.referral_details_amount)
        referralDetailsRuleOne = view.findViewById(R.id.referral_details_rule_one)
        referralDetailsTimeline = view.findViewById(R.id.referral_details_timeline)
        referralReferrer = view.findViewById(R.id.referral_details_referrer)

        // Basic actions.
        buttonGotIt.setOnClickListener { dismissFromButton() }
        closeIcon.setOnClickListener { dismissFromButton() }
    }

    private fun dismissFromButton() {
        // dismissAllowingStateLoss does not throw if the fragment state was already saved, e.g. a
        // tap arriving as the activity stops.
        dismissAllowingStateLoss()
    }

    private fun observeViewModel() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and a
        // recreated view subscribes again and receives the latest value.
        viewModel.getTitle().observe(viewLifecycleOwner, { text -> title.text = text })

        viewModel.getProgress().observe(viewLifecycleOwner, { state ->
            progressTitle.text = state.deliveriesToGo
            progressTitleDesc.text = state.progressTitleDesc
            // Switched to determinate before max and progress are set, since an indeterminate bar
            // ignores those values.
            referralProgressBar.isIndeterminate = false

            referralProgressBar.max = state.goal
            referralProgressBar.progress = state.currentProgress
            referralDaysLeft.text = state.daysLeft
            referralStatus.text = state.progressState
        })

        viewModel.getDetails().observe(viewLifecycleOwner, { state ->
            referralDetailsAmount.text = state.amount
            referralDetailsRuleOne.text = state.rule
            referralDetailsTimeline.text = state.timeLine
            referralReferrer.text = state.referrerName
        })
    }

    companion object {
        @JvmStatic
        fun showReferralDetails(fragmentManager: FragmentManager) {
            // The class name is the fragment tag; each call creates a new instance, so two calls
            // show two sheets.
            ReferralStatusDetailsFragment().show(fragmentManager, "ReferralStatusDetailsFragment")
        }
    }
}
