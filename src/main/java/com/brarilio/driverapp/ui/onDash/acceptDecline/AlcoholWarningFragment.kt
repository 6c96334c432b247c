/*
 * Bottom sheet that shows an alcohol warning whose title and message come from the accept/decline
 * view model shared across the activity. Once its view exists, it asks the view model to update
 * the warning, subscribes to the warning state and looks up its views. Each state received is
 * written into the title and message fields. Both the confirm button and any dismissal call
 * emitNavigation. The companion's show logs the display and then shows a new instance under a
 * fixed tag.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.acceptDecline.alcoholWarning.AcceptDeclineAlcoholWarningViewState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class AlcoholWarningFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AcceptDeclineViewModel>
    private lateinit var viewModel: AcceptDeclineViewModel

    private lateinit var confirmAlcoholWarningButton: Button
    private lateinit var alcoholWarningTitleTextView: TextView
    private lateinit var alcoholWarningMessageTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the bottom sheet
        // theme to take effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Sets viewModelFactory, which the lookup below needs.
        DoorDashApp.getInstance().appComponent.injectAlcoholWarningFragment(this)
        // Keyed by class name so the activity-scoped view model is shared with the other accept/decline screens
        viewModel = ViewModelProviders
            .of(requireActivity(), viewModelFactory)
            .get(AcceptDeclineViewModel::class.java.name, AcceptDeclineViewModel::class.java)
        // The view model receives this fragment's lifecycle events as an observer.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_alcohol_warning, container, false)
    }

    /**
     * Any dismissal moves the flow on through emitNavigation, the same call the confirm button
     * makes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.emitNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers to the observer only once the view lifecycle is started, which is
        // after bindViews has set the lateinit views. So renderState never meets them
        // uninitialised, even though observing starts before binding.
        viewModel.updateAlcoholWarning()
        observeViewModel()
        bindViews(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Null states are
        // ignored.
        viewModel.alcoholWarningLiveData.observe(viewLifecycleOwner, Observer { state ->
            state?.let { renderState(it) }
        })
    }

    private fun bindViews(view: View) {
        confirmAlcoholWarningButton = view.findViewById(R.id.confirmAlcoholWarningButton)
        alcoholWarningTitleTextView = view.findViewById(R.id.alcoholWarningBottomSheetTitle)
        alcoholWarningMessageTextView = view.findViewById(R.id.alcoholWarningBottomSheetMessage)

        confirmAlcoholWarningButton.setOnClickListener { viewModel.emitNavigation() }
    }

    private fun renderState(state: AcceptDeclineAlcoholWarningViewState) {
        alcoholWarningTitleTextView.text = state.titleText
        alcoholWarningMessageTextView.text = state.messageText
    }

    companion object {
        /**
         * Serves both as the transaction tag and as the name given to the shown-fragment log.
         */
        private const val ACCEPT_DECLINE_ALCOHOL_WARNING_FRAGMENT = "AcceptDeclineAlcoholWarningFragment"

        /**
         * Logs first, then shows a freshly built instance, so no state from an earlier sheet
         * carries over.
         */
        fun show(fragmentManager: FragmentManager) {
            FragmentUtils.logFragmentShown(fragmentManager, ACCEPT_DECLINE_ALCOHOL_WARNING_FRAGMENT)
            AlcoholWarningFragment().show(fragmentManager, ACCEPT_DECLINE_ALCOHOL_WARNING_FRAGMENT)
        }
    }
}
