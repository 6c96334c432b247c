/*
 * Shows a bottom sheet with a title and description taken from a parcelled view state, which the
 * user can close only through its button. showInsights first dismisses any sheet registered under
 * the same tag, then shows a new instance carrying the state in its arguments. In onViewCreated,
 * views are bound and observers attached before the arguments go to the view model, which
 * publishes the state to fill the text and posts a dismiss event to close the sheet. The state's
 * updatedAt rides on the button tag so a tap can hand it back.
 */
package com.brarilio.driverapp.ui.earnings.insights

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.core.Event
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.extras.ParcelableBundle
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class EarningsInsightsFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so it is shared with that activity and outlives this sheet; its
     * LiveData may still hold values from an earlier sheet.
     */
    private lateinit var viewModel: EarningsInsightsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<EarningsInsightsViewModel>

    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var gotItButton: Button
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before the provider lookup below, which needs the injected factory.
        DoorDashApp.getInstance().appComponent.injectEarningsInsightsFragment(this)
        // Throws ClassCastException if the host context is not a FragmentActivity.
        viewModel = ViewModelProviders.of(
            context as FragmentActivity,
            viewModelFactory
        ).get(EarningsInsightsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // With isCancelable false, neither outside taps nor back press close the sheet,
            // leaving the dismiss event as the only way out.
            it.setCanceledOnTouchOutside(false)
            isCancelable = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_earnings_insights,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        observeViewModel()

        viewModel.initFromArguments(ParcelableBundle(arguments))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindViews(view: View) {
        titleView = view.findViewById(R.id.insights_title)
        descriptionView = view.findViewById(R.id.insights_description)
        gotItButton = view.findViewById<Button>(R.id.insights_got_it_button).also {
            // The tag holds the last state's updatedAt, or null if no state arrived or it had no
            // date.
            it.setOnClickListener { v ->
                viewModel.onGotIt(v.tag)
            }
        }
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed and never reach
        // stale views.
        viewModel.getViewState().observe(viewLifecycleOwner, Observer(::onViewStateUpdate))
        viewModel.getDismissEvent().observe(viewLifecycleOwner, Observer(::onDismiss))
    }

    private fun onDismiss(event: Event<Any?>) {
        // Only dismisses when wasConsumed() returns false.
        if (!event.wasConsumed()) {
            // Unlike dismiss(), this does not throw if called after the host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    private fun onViewStateUpdate(state: EarningsInsightsViewState) {
        titleView.text = state.title
        descriptionView.text = state.description
        gotItButton.tag = state.updatedAt
    }

    companion object {
        @JvmStatic
        fun showInsights(viewState: EarningsInsightsViewState, fragmentManager: FragmentManager) {
            // Uses the same tag that show() uses below.
            FragmentUtils.dismissExisting(fragmentManager, "EarningsInsightsFragment")
            newInstance(viewState).show(fragmentManager, "EarningsInsightsFragment")
        }

        private fun newInstance(viewState: EarningsInsightsViewState): EarningsInsightsFragment {
            return EarningsInsightsFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in
                    // EarningsInsightsViewModel.initFromArguments.
                    putParcelable("earnings-insights-view-state", viewState)
                }
            }
        }
    }
}
