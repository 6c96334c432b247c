/*
 * Shows a post-dash summary with the completed dash's earnings, deliveries and description, plus
 * an optional upcoming-dash panel that either offers a peak-pay time slot or shows an already
 * scheduled dash to edit. When the view is created, the fragment reads the shift id, binds views,
 * subscribes to the view model's LiveData, and asks the view model to load. Each observer renders
 * one kind of result. The edit and create launchers hide the panel and slide it down on success,
 * then ask the view model to reload. The done button starts an eligibility check, and its observer
 * finishes the activity.
 */
package com.brarilio.driverapp.ui.onDash.postDash

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.dls.button.Button
import com.brarilio.android.dls.tag.TagView
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.core.models.domain.DateTimeInterval
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesActivity
import com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesScreen
import com.brarilio.driverapp.ui.schedule.EditDashActivity
import com.brarilio.driverapp.ui.schedule.createdash.CreateDashActivity
import com.brarilio.driverapp.ui.schedule.createdash.CreateShiftParameter
import com.brarilio.driverapp.ui.schedule.createdash.CreateDashFragment.NavigationSource
import javax.inject.Inject

class DashSummaryFragment : BaseDialogFragment() {

    /**
     * Created in onCreate and scoped to this fragment through the injected factory.
     */
    private lateinit var viewModel: DashSummaryViewModel

    /**
     * Set by the app component in onAttach, which runs before onCreate reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DashSummaryViewModel>

    /**
     * The upcoming-dash panel. Its translationY is animated up when it is shown and down when its
     * dash is edited or created.
     */
    private lateinit var upcomingInfoLayout: ConstraintLayout
    private lateinit var doneButton: Button
    private lateinit var totalDashPrice: TextView
    private lateinit var completedDashTimeAndDuration: TextView
    private lateinit var completedDeliveriesInfo: TextView
    private lateinit var upcomingScheduleImageLogo: ImageView
    private lateinit var upcomingDashTitle: TextView
    private lateinit var upcomingDashSubtitle: TextView
    private lateinit var scheduleDashButton: Button
    private lateinit var chooseTimeButton: Button
    private lateinit var editDashButton: Button
    private lateinit var dashScheduledTagView: TagView
    private lateinit var completedUpcomingDivider: View
    private lateinit var progressBar: ProgressBar
    /**
     * Results from EditDashActivity and CreateDashActivity come back through these launchers. Both
     * are registered in registerActivityResultLaunchers.
     */
    private lateinit var editDashLauncher: ActivityResultLauncher<Intent>
    private lateinit var createDashLauncher: ActivityResultLauncher<Intent>

    /**
     * Injection happens here so viewModelFactory is ready before onCreate builds the view model.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val dasherComponent = DoorDashApp.getInstance().appComponent
        dasherComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(DashSummaryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dash_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shiftId = arguments?.getString(ARG_SHIFT_ID)
        // Nothing can be loaded without a shift id, so the error is logged and the host activity
        // finished. The early return also skips binding views, observers and launcher
        // registration.
        if (shiftId.isNullOrBlank()) {
            Logger.logException(IllegalStateException("Attempted to show Shift summary with null Shift object"))
            finishActivity()
            return
        }

        bindViews(view)
        // Observers are attached before loading starts so that results posted by
        // startWithPostDashExperience reach them.
        observeViewModel()
        viewModel.startWithPostDashExperience(shiftId)
        registerActivityResultLaunchers()
    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.progress_bar)
        upcomingInfoLayout = view.findViewById(R.id.upcoming_schedule_dash_info_constraint_layout)
        doneButton = view.findViewById(R.id.done_button)
        totalDashPrice = view.findViewById(R.id.total_dash_price)
        completedDashTimeAndDuration = view.findViewById(R.id.completed_dash_time_and_duration)
        completedDeliveriesInfo = view.findViewById(R.id.completed_total_deliveries_information)
        completedUpcomingDivider = view.findViewById(R.id.completed_dash_and_upcoming_dash_divider)
        upcomingScheduleImageLogo = view.findViewById(R.id.upcoming_schedule_image_logo)
        upcomingDashTitle = view.findViewById(R.id.upcoming_dash_title)
        upcomingDashSubtitle = view.findViewById(R.id.upcoming_dash_subtitle)
        scheduleDashButton = view.findViewById(R.id.schedule_dash_button)
        chooseTimeButton = view.findViewById(R.id.choose_time_button)
        editDashButton = view.findViewById(R.id.edit_dash_button)
        dashScheduledTagView = view.findViewById(R.id.dash_scheduled_tag_view)

        // Publishing eligibility is what closes the screen: the eligibility observer finishes the
        // activity once it gets a result.
        doneButton.setOnClickListener {
            viewModel.publishEligibility()
        }
    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun registerActivityResultLaunchers() {
        // Only RESULT_OK counts. The panel is hidden, then moved to +x_large over 1 ms, so the
        // reload shows it again with a full upward slide from below.
        editDashLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                completedUpcomingDivider.visibility = View.GONE
                upcomingInfoLayout.visibility = View.GONE
                val slideDistance = resources.getDimensionPixelSize(R.dimen.x_large) * SLIDE_DOWN_RATIO
                animateTranslationY(slideDistance, 1)
                viewModel.reloadUpcomingDash()
            }
        }
        createDashLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val extras = result.data?.extras
            if (result.resultCode == Activity.RESULT_OK && extras != null) {
                val interval = extras.getParcelable<DateTimeInterval>("extra_time_interval")
                completedUpcomingDivider.visibility = View.GONE
                upcomingInfoLayout.visibility = View.GONE
                val slideDistance = resources.getDimensionPixelSize(R.dimen.x_large) * SLIDE_DOWN_RATIO
                animateTranslationY(slideDistance, 1)
                viewModel.updatePeakPayInterval(interval)
            }
        }
    }

    private fun animateTotalPrice(list: ArrayList<String>, view: TextView) {
        // The animator runs over indices 0 to size-1 in 400 ms, and TextCyclingListener shows the
        // string at each index. For a list of 3 strings the text steps through items 0, 1 and 2
        // and ends on the last.
        val valueAnimator = ValueAnimator.ofInt(0, list.size - 1)
        valueAnimator.duration = 400L
        valueAnimator.addUpdateListener(TextCyclingListener(view, list))
        valueAnimator.start()
    }

    /**
     * Renders a peak-pay offer. The edit button is hidden and the panel slides up by x_large over
     * the default 300 ms.
     */
    private fun showUpcomingDash(context: Context, uiModel: NextPeakPayUiModel) {
        editDashButton.visibility = View.GONE
        completedUpcomingDivider.visibility = View.VISIBLE
        FragmentUtils.setVisible(upcomingInfoLayout, true)
        val slideDistance = resources.getDimensionPixelSize(R.dimen.x_large) * SLIDE_UP_RATIO
        animateTranslationY(slideDistance)
        upcomingScheduleImageLogo.visibility = View.VISIBLE
        upcomingDashTitle.visibility = View.VISIBLE
        upcomingDashSubtitle.visibility = View.VISIBLE
        upcomingScheduleImageLogo.setImageResource(R.drawable.ic_promo_line_24)
        upcomingDashTitle.text = uiModel.title
        // Both the price and the time strings are highlighted in the subtitle with the primary
        // text color.
        upcomingDashSubtitle.text = buildTitleSpan(context, uiModel.subTitle, uiModel.peakPayPriceInfo, uiModel.timeInfo)
        // If the slot is already scheduled, the tag replaces both action buttons.
        if (uiModel.shouldDisplayPeakPayScheduledUI) {
            scheduleDashButton.visibility = View.GONE
            chooseTimeButton.visibility = View.GONE
            dashScheduledTagView.visibility = View.VISIBLE
        } else {
            dashScheduledTagView.visibility = View.GONE
            scheduleDashButton.visibility = View.VISIBLE
            chooseTimeButton.visibility = View.VISIBLE
            // Listeners are replaced on each call and capture this model's timeSlot. The
            // timeSlotLiveData observer is what swaps the buttons for the tag.
            scheduleDashButton.setOnClickListener {
                viewModel.reserveTimeSlot(uiModel.timeSlot)
            }
            chooseTimeButton.setOnClickListener {
                // Opens dash creation for this slot with DASH_SUMMARY as its source. The result is
                // handled by createDashLauncher.
                val intent = CreateDashActivity.LAUNCHER.newIntent(
                    context,
                    CreateShiftParameter(uiModel.timeSlot, NavigationSource.DASH_SUMMARY)
                )
                createDashLauncher.launch(intent)
            }
        }
    }

    /**
     * Swaps only the action buttons for the tag and leaves the rest of the panel as it is.
     */
    private fun showScheduledTag() {
        scheduleDashButton.visibility = View.GONE
        chooseTimeButton.visibility = View.GONE
        dashScheduledTagView.visibility = View.VISIBLE
    }

    /**
     * Renders an already scheduled dash. Peak-pay controls are hidden, and the edit button and
     * calendar icon are shown.
     */
    private fun showEditableDash(context: Context, uiModel: UpcomingScheduleDashUiModel) {
        dashScheduledTagView.visibility = View.GONE
        scheduleDashButton.visibility = View.GONE
        chooseTimeButton.visibility = View.GONE
        completedUpcomingDivider.visibility = View.VISIBLE
        FragmentUtils.setVisible(upcomingInfoLayout, true)
        val slideDistance = resources.getDimensionPixelSize(R.dimen.x_large) * SLIDE_UP_RATIO
        animateTranslationY(slideDistance)
        upcomingScheduleImageLogo.visibility = View.VISIBLE
        upcomingDashTitle.visibility = View.VISIBLE
        upcomingDashSubtitle.visibility = View.VISIBLE
        editDashButton.visibility = View.VISIBLE
        upcomingScheduleImageLogo.setImageResource(R.drawable.ic_calendar_check_line_24)
        upcomingDashTitle.text = uiModel.title
        upcomingDashSubtitle.text = buildSubtitleSpan(context, uiModel.subTitle, uiModel.timeInfo)
        // Edits the dash with scheduledDashShiftId. The result arrives in editDashLauncher, which
        // hides the panel and reloads.
        editDashButton.setOnClickListener {
            val intent = EditDashActivity.createIntent(context, uiModel.scheduledDashShiftId)
            editDashLauncher.launch(intent)
        }
    }

    private fun showCompletedDash(uiModel: DashSummaryUiModel) {
        // splitDisplayStringList supplies the frames the total price steps through. The final
        // frame stays on screen.
        val moneySpanList = uiModel.splitDisplayStringList
        animateTotalPrice(moneySpanList, totalDashPrice)
        completedDeliveriesInfo.text = uiModel.numberOfDeliveries
        // An empty description removes the line from the layout (GONE) instead of leaving a blank
        // row.
        if (uiModel.descriptionText.isNotEmpty()) {
            completedDashTimeAndDuration.text = uiModel.descriptionText
            completedDashTimeAndDuration.visibility = View.VISIBLE
        } else {
            completedDashTimeAndDuration.visibility = View.GONE
        }
    }

    /**
     * With a single target value, the animator starts from the current translationY. Since the
     * value is absolute, repeated calls with the same distance do not add up. Example: if x_large
     * were 32 px, showing moves to -32 and hiding to +32.
     */
    private fun animateTranslationY(slideDistance: Float, duration: Long = 300) {
        val alpha: ObjectAnimator = ObjectAnimator.ofFloat(upcomingInfoLayout, "translationY", slideDistance).apply {
            this.duration = duration
        }
        alpha.start()
    }

    /**
     * Mutates the given builder and returns that same builder.
     */
    private fun applyPrimaryColorSpan(context: Context, builder: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder {
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary))
        builder.setSpan(colorSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * indexOf finds only the first occurrence of each string, and both strings must occur in
     * subtitle for the span range to be valid. Example: in "Earn $2 extra", "$2" starts at 5, so
     * the span covers 5 to 7.
     */
    private fun buildTitleSpan(context: Context, subtitle: String, peakPayIntervalInfo: String, peakPayPrice: String): CharSequence {
        val builder = SpannableStringBuilder(subtitle)
        val intervalStartIndex = subtitle.indexOf(peakPayIntervalInfo)
        val intervalEndIndex = intervalStartIndex + peakPayIntervalInfo.length
        applyPrimaryColorSpan(context, builder, intervalStartIndex, intervalEndIndex)
        val priceStartIndex = subtitle.indexOf(peakPayPrice)
        val priceEndIndex = priceStartIndex + peakPayPrice.length
        applyPrimaryColorSpan(context, builder, priceStartIndex, priceEndIndex)
        return builder
    }

    /**
     * Same as buildTitleSpan, but with a single highlighted string.
     */
    private fun buildSubtitleSpan(context: Context, subtitle: String, peakPayIntervalInfo: String): CharSequence {
        val builder = SpannableStringBuilder(subtitle)
        val intervalStartIndex = subtitle.indexOf(peakPayIntervalInfo)
        val intervalEndIndex = intervalStartIndex + peakPayIntervalInfo.length
        applyPrimaryColorSpan(context, builder, intervalStartIndex, intervalEndIndex)
        return builder
    }

    /**
     * All observers are tied to viewLifecycleOwner. Most unwrap one-shot events so that
     * re-delivery after the view is recreated does not re-render or re-animate.
     */
    private fun observeViewModel() {
        // Shows the toast on every emission without checking the event's handled state.
        viewModel.shiftSummaryErrorEvent.observe(viewLifecycleOwner, Observer {
            Toast.makeText(context, R.string.error_no_delivery_found, Toast.LENGTH_SHORT).show()
        })

        viewModel.eligibilityLiveData.observe(viewLifecycleOwner, Observer {
            // Only true opens the extreme-lateness screen. The activity finishes in every case,
            // including when the event was already handled.
            if (it?.getContentIfNotHandled() == true) {
                startActivity(DeliveryIssuesActivity.newIntent(context, DeliveryIssuesScreen.EXTREME_LATENESS))
            }
            finishActivity()
        })

        viewModel.dashSummaryLiveData.observe(viewLifecycleOwner, Observer { something ->
            val uiModel = something.getContentIfNotHandled()
            uiModel?.let { model ->
                showCompletedDash(model)
            }
        })

        // Rendering needs a context, so it is skipped while the fragment is detached.
        viewModel.upcomingDashLiveData.observe(viewLifecycleOwner, Observer { something ->
            val upcomingManagedDash = something.getContentIfNotHandled()
            upcomingManagedDash?.let { dash ->
                context?.let { context ->
                    showEditableDash(context, dash)
                }
            }
        })

        viewModel.peakPayLiveData.observe(viewLifecycleOwner, Observer { something ->
            val upcomingDash = something.getContentIfNotHandled()
            upcomingDash?.let { dash ->
                context?.let { context ->
                    showUpcomingDash(context, dash)
                }
            }
        })

        viewModel.timeSlotLiveData.observe(viewLifecycleOwner, Observer { event ->
            if (event.consumeHandledState()) return@Observer
            showScheduledTag()
        })

        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer { event ->
            val loading = event.getContentIfNotHandled() == true
            progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        })

        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { errorMessage ->
                showError(errorMessage)
            }
        })
    }

    companion object {
        private const val ARG_SHIFT_ID = "extra_shift_id"
        /**
         * The sign sets the direction and x_large sets the size: positive moves the panel down,
         * negative moves it up.
         */
        private const val SLIDE_DOWN_RATIO = 1.0f
        private const val SLIDE_UP_RATIO = -1.0f

        /**
         * The shift id travels in the arguments bundle, which onViewCreated reads back under
         * ARG_SHIFT_ID.
         */
        fun newInstance(shiftId: String): DashSummaryFragment {
            val fragment = DashSummaryFragment()
            fragment.arguments = Bundle().apply { putString(ARG_SHIFT_ID, shiftId) }
            return fragment
        }
    }
}
