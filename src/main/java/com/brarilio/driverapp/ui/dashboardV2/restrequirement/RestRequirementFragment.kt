/*
 * Shows a rest requirement takeover screen. The screen arrives as a fragment argument and is
 * handed to RestRequirementViewModel in onViewCreated. It comes back through screenLiveData after
 * onResume asks the view model to post it, and the observer then fills four text views. Injection
 * and view model creation happen in onAttach, so the view model exists before any view callback
 * uses it. Selecting any options item records a dismissal and finishes the host activity.
 */
package com.brarilio.driverapp.ui.dashboardV2.restrequirement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.TakeoverScreen
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.util.DateUtils
import javax.inject.Inject

class RestRequirementFragment : BaseDialogFragment() {

    /**
     * Set by injection in onAttach just before the view model is built from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RestRequirementViewModel>

    private lateinit var viewModel: RestRequirementViewModel

    /**
     * These are lateinit and are assigned in bindViews, which must run before the observer writes
     * to them.
     */
    private lateinit var titleView: AppCompatTextView
    private lateinit var subtitleView: AppCompatTextView
    private lateinit var timestampView: AppCompatTextView
    private lateinit var bodyView: AppCompatTextView

    private fun bindViews(view: View) {
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        timestampView = view.findViewById(R.id.timestamp)
        bodyView = view.findViewById(R.id.body)
    }

    private fun setupActionBar() {
        (activity as? AppCompatActivity)?.supportActionBar
    }

    /**
     * Observing with viewLifecycleOwner ties delivery to the view's lifetime. Each event's content
     * is read once through getContentIfNotHandled, and a null result (already handled, or a null
     * screen posted) leaves the views untouched.
     */
    private fun observeViewModel() {
        viewModel.screenLiveData.observe(viewLifecycleOwner, Observer {
            with(it.getContentIfNotHandled()) {
                this ?: return@Observer

                // Set title and subtitle
                titleView.text = title
                subtitleView.text = subtitle

                // Format timestamp to a localized time
                timestampView.text =
                    restUntilTimestamp?.let { DateUtils.formatLocalTime(it) } ?: ""

                // Set body
                bodyView.text = body
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.inject(this)

        // Scoped to this fragment, so the same instance and its stored screen are returned after
        // the fragment is recreated.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(RestRequirementViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_rest_requirement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using get with an is check covers both a missing argument and a null one stored by
        // newInstance.
        val takeoverScreen = arguments?.get(ARG_TAKEOVER_SCREEN)

        // Without a screen, the view model gets nothing and the views are never bound or observed.
        if (takeoverScreen !is TakeoverScreen) {
            return
        }

        viewModel.setTakeoverScreen(takeoverScreen)

        setupActionBar()
        bindViews(view)

        observeViewModel()
    }

    /**
     * Any item, including the home-as-up close indicator set up by the host activity, records the
     * close telemetry and finishes the activity before the super call.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        viewModel.onDismiss()
        activity?.finish()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each resume makes the view model post a fresh event, so the text is refreshed and a shown
     * event is logged every time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TAKEOVER_SCREEN = "arg-takeover-screen"

        /**
         * A null screen is stored as is, and onViewCreated then returns early.
         */
        fun newInstance(takeoverScreen: TakeoverScreen?) =
            RestRequirementFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TAKEOVER_SCREEN, takeoverScreen)
                }
            }
    }
}
