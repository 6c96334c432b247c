/*
 * Lets the user pick start and end times for a new shift and submit it through a
 * CreateDashViewModel shared with the host activity. onAttach injects the factory and fetches the
 * view model. onCreateView binds the views. onViewCreated subscribes to the view model's LiveData
 * and then passes the CreateShiftParameter to loadParameter. Spinner choices and the save button
 * flow into the view model, and its loading, message, time slot and result streams flow back into
 * the views. A create result shows a toast, sets RESULT_OK with the interval when the result holds
 * both times, and finishes the activity.
 */
package com.brarilio.driverapp.ui.schedule.createdash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.ResultCallback
import com.brarilio.driverapp.core.models.domain.DateTimeInterval
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ShiftTimeIntervalViewState
import com.brarilio.driverapp.ui.common.TimeSlotSpinnerBinder
import com.brarilio.driverapp.ui.common.ViewModelFactory
import java.util.Date
import javax.inject.Inject

class CreateDashFragment : BaseDialogFragment() {

    /**
     * Records which screen opened the flow. It travels inside CreateShiftParameter and is
     * parcelled by its constant name.
     */
    enum class NavigationSource {
        NONE, DASHBOARD, DASH_SUMMARY, PAY_CAMPAIGNS
    }

    companion object {
        /**
         * Key of the DateTimeInterval put into the result intent by finishWithInterval.
         */
        const val EXTRA_TIME_INTERVAL = "extra_time_interval"
        const val EXTRA_CREATE_SHIFT_PARAM = "extra_create_shift_param"

        @JvmField
        val FACTORY = FragmentFactory()
    }

    /**
     * Filled by appComponent.inject in onAttach, which must happen before the view model is
     * requested.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CreateDashViewModel>

    private lateinit var viewModel: CreateDashViewModel

    private lateinit var chooseTimeTitleTextView: TextView
    private lateinit var progressBar: View
    private lateinit var startTimeSpinner: Spinner
    private lateinit var endTimeSpinner: Spinner
    private lateinit var saveDashButton: View

    override fun onAttach(context: Context) {
        super.onAttach(context)

        DoorDashApp.getInstance().appComponent.inject(this)

        // The cast throws if the host is not a FragmentActivity. Because the view model is scoped
        // to the activity, it is shared with anything else in that activity that asks for the same
        // class.
        val homeActivity = context as FragmentActivity
        viewModel = ViewModelProviders.of(homeActivity, viewModelFactory)
            .get(CreateDashViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_create_dash_v2, container, false)
        bindViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel()

        // Saved state is used only when it holds the parameter key; otherwise the arguments set by
        // FragmentFactory are read. A missing parameter still reaches loadParameter as null.
        val args = savedInstanceState?.takeIf { it.containsKey(EXTRA_CREATE_SHIFT_PARAM) } ?: arguments
        val params: CreateShiftParameter? = args?.getParcelable(EXTRA_CREATE_SHIFT_PARAM)
        viewModel.loadParameter(params)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindViewModel() {
        viewModel.loading.observe(
            this,
            Observer {
                // A null or false value counts as not loading, so the save button is shown in
                // place of the progress bar.
                if (it == true) {
                    showProgress()
                } else {
                    showSaveButton()
                }
            }
        )

        viewModel.successMessage.observe(
            this,
            Observer {
                if (it == null) {
                    return@Observer
                }

                chooseTimeTitleTextView.text = it
            }
        )

        viewModel.createDashResult.observe(
            this,
            Observer { oneTimeEvent ->
                oneTimeEvent.getContentIfNotHandled()?.let {
                    showToastText(it.message)

                    finishWithInterval(it)
                }
            }
        )

        viewModel.errorMessage.observe(
            this,
            Observer {
                if (it == null) {
                    return@Observer
                }

                showError(it)
            }
        )

        viewModel.timeSlot.observe(
            this,
            Observer {
                showTimePickers(it)
            }
        )

        viewModel.dashSaved.observe(
            this,
            Observer {
                // Null counts as false, so the button stays disabled until the view model posts
                // true.
                saveDashButton.isEnabled = it == true
            }
        )
    }

    private fun showSaveButton() {
        progressBar.visibility = View.GONE
        saveDashButton.visibility = View.VISIBLE
    }

    /**
     * Both spinners span the same range. For a 9:00–17:00 slot, each offers 9:00 to 17:00, with
     * the start spinner preselecting 9:00 and the end spinner 17:00. Each choice is sent back
     * through setStartTime or setEndTime.
     */
    private fun showTimePickers(viewState: ShiftTimeIntervalViewState) {
        val context = this.context as FragmentActivity
        TimeSlotSpinnerBinder.bindTimeSlots(
            context,
            startTimeSpinner,
            viewState.startTime,
            viewState.endTime,
            viewState.startTime,
            false,
            object : ResultCallback<Date> {
                override fun onResult(value: Date) {
                    setStartTime(value)
                }
            }
        )

        TimeSlotSpinnerBinder.bindTimeSlots(
            context,
            endTimeSpinner,
            viewState.startTime,
            viewState.endTime,
            viewState.endTime,
            true,
            object : ResultCallback<Date> {
                override fun onResult(value: Date) {
                    setEndTime(value)
                }
            }
        )
    }

    private fun bindViews(view: View) {
        chooseTimeTitleTextView = view.findViewById(R.id.choose_time_text)
        startTimeSpinner = view.findViewById(R.id.start_time_spinner)
        endTimeSpinner = view.findViewById(R.id.end_time_spinner)
        progressBar = view.findViewById(R.id.progress_bar)
        saveDashButton = view.findViewById(R.id.save_dash_button)

        // viewModel is already set here, because onAttach runs before onCreateView.
        saveDashButton.setOnClickListener { viewModel.createDash() }
    }

    private fun setEndTime(date: Date) {
        viewModel.setEndTime(date)
    }

    private fun setStartTime(date: Date) {
        viewModel.setStartTime(date)
    }

    private fun finishWithInterval(response: CreateDashUiModel) {
        // A result intent is set only for a successful response with both times. Otherwise the
        // activity finishes without setting a result, which Android reports as RESULT_CANCELED
        // unless a result was set earlier.
        if (response.isSuccess && response.startTime != null && response.endTime != null) {
            val timeInterval = DateTimeInterval(response.startTime, response.endTime)
            val intent = Intent().apply {
                putExtra(EXTRA_TIME_INTERVAL, timeInterval)
            }
            activity?.setResult(Activity.RESULT_OK, intent)
        }

        activity?.finish()
    }

    private fun showProgress() {
        saveDashButton.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    class FragmentFactory {
        /**
         * Stores the parameter in arguments, which is where onViewCreated looks when saved state
         * lacks the key.
         */
        fun newInstance(args: CreateShiftParameter): BaseDialogFragment =
            CreateDashFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_CREATE_SHIFT_PARAM, args)
                }
            }
    }
}
