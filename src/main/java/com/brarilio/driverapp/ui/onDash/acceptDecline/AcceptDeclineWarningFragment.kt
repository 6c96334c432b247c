/*
 * Shows a warning dialog before checkout, with an acceptance-rate ring and a title, message and
 * button label supplied by the view model. onCreate injects the factory, fetches the view model
 * scoped to the host activity and registers it as a lifecycle observer. onViewCreated hides the
 * rate views, records that the dialog was shown, wires both buttons to view model actions and then
 * starts observing. onResume asks the view model to reload dash state each time the dialog comes
 * back to the foreground.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FormatUtils
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.CircularProgressBar
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

class AcceptDeclineWarningFragment : BaseDialogFragment() {

    companion object {
        fun newInstance() = AcceptDeclineWarningFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AcceptDeclineViewModel>
    private lateinit var viewModel: AcceptDeclineViewModel


    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, and any
     * null emission is ignored.
     */
    private fun observeViewModel() {
        viewModel.dasherRatings.observe(viewLifecycleOwner, Observer { rating ->
            if (rating != null) {
                showAcceptanceRate(rating)

            }
        })

        viewModel.warningMessage.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                (requireView().findViewById<TextView>(R.id.decline_dasher_info)).text = it
            }
        })

        viewModel.warningTitle.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                (requireView().findViewById<TextView>(R.id.accept_decline_title)).text = it
            }
        })

        viewModel.checkoutButtonText.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                (requireView().findViewById<AppCompatButton>(R.id.decline_button)).text = it
            }
        })

        // A negative rate shows the progress bar without a value
        showAcceptanceRate(-1f)
    }

    /**
     * Returns early when the fragment has no context. Otherwise it always makes both rate views
     * visible and applies the drawable and number size, even for a negative rate.
     */
    private fun showAcceptanceRate(acceptanceRate: Float) {
        if (context == null) return


        (requireView().findViewById<TextView>(R.id.projected_rate_change)).visibility = View.VISIBLE
        (requireView().findViewById<CircularProgressBar>(R.id.acceptance_rate_visual)).visibility = View.VISIBLE


        (requireView().findViewById<CircularProgressBar>(R.id.acceptance_rate_visual)).setProgressDrawable(ContextCompat.getDrawable(context!!, R.drawable.circle_progress_black_with_background))
        // Only non-negative rates set text and progress. For example, 0.85 gives the formatted
        // percent and progress (0.85*100).toInt() = 85.
        if (acceptanceRate >= 0) {
            (requireView().findViewById<CircularProgressBar>(R.id.acceptance_rate_visual)).showText(FormatUtils.formatPercent(context!!, acceptanceRate), (acceptanceRate*100).toInt())
        }
        (requireView().findViewById<CircularProgressBar>(R.id.acceptance_rate_visual)).setProgressNumberSize(32)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before viewModelFactory is read on the following lines, or the
        // lateinit access throws.
        DoorDashApp.getInstance().getAppComponent().injectAcceptDeclineWarningFragment(this)

        val activity = requireActivity()
        // Scoping to the activity with this fixed key returns the same view model instance to any
        // other caller in that activity that uses the same key.
        viewModel = ViewModelProviders.of(activity, viewModelFactory)["com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineViewModel", AcceptDeclineViewModel::class.java]
        // The view model receives this fragment's lifecycle events as well as the explicit calls
        // below.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_accept_decline_warning, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first one, so the state is refreshed whenever the
        // dialog returns.
        viewModel.loadDashState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById<CircularProgressBar>(R.id.acceptance_rate_visual)).visibility = View.INVISIBLE
        (requireView().findViewById<TextView>(R.id.projected_rate_change)).visibility = View.INVISIBLE
        viewModel.trackAcceptDeclineShown()
        (requireView().findViewById<AppCompatButton>(R.id.go_back_button)).setOnClickListener {
            viewModel.emitDeliveryView()
        }

        (requireView().findViewById<AppCompatButton>(R.id.decline_button)).setOnClickListener {
            viewModel.onCheckOutClicked()
        }

        // Observing starts last, after the initial hiding and the click listeners are set up.
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
