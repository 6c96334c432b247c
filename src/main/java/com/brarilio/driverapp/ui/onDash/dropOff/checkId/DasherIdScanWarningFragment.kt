/*
 * Shows a bottom-sheet warning for a delivery's ID check that the user cannot cancel, and turns
 * the user's choices into view-model calls. The companion's show puts the delivery id into the
 * arguments. onAttach injects the factories and gets both view models from the host activity, so
 * their state outlives this dialog. onViewCreated binds the views, wires the clicks and starts
 * observing before it asks the view model for the warning. Each button posts a new state, and the
 * observer then redraws the sheet, dismisses it or hands off to the parent check-ID view model.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class DasherIdScanWarningFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the activity, so a later instance of this sheet gets the same object, along with
     * the delivery id it has stored.
     */
    private lateinit var viewModel: DasherSelfIdScanWarningViewModel
    /**
     * Shared with the host activity; this sheet only calls requestSupport and showSupportDialogNow
     * on it.
     */
    private lateinit var parentViewModel: CheckIdViewModel

    private lateinit var dialogTitle: TextView
    private lateinit var dialogDescription: TextView
    private lateinit var tryAgainButton: Button
    private lateinit var contactCustomerSupport: TextView
    private lateinit var okButton: Button
    /**
     * These two groups are always swapped together, so in the default and contact-support states
     * just one set of options is visible.
     */
    private lateinit var defaultViewOptionsGroup: Group
    private lateinit var contactSupportViewOptionsGroup: Group

    @Inject
    lateinit var parentViewModelFactory: ViewModelFactory<CheckIdViewModel>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DasherSelfIdScanWarningViewModel>

    init {
        // Back presses and outside taps cannot close the sheet, so it leaves the screen only when
        // code dismisses it, as the try-again path does.
        isCancelable = false
    }

    private fun observeViewState() {
        // Uses the view's lifecycle, so updates stop when the view is destroyed and resume for a
        // recreated view. A null event or null content ends handling of that update.
        viewModel.getViewState().observe(viewLifecycleOwner) { event ->
            val state = event?.getContentIfNotHandled() ?: return@observe

            // The flags are checked in this order and only the first true one acts; the view model
            // sets one flag per state it posts.
            if (state.isDefaultView) {
                // A null title or message leaves the text already shown unchanged.
                state.title?.let { dialogTitle.text = it }
                state.message?.let { dialogDescription.text = it }
                defaultViewOptionsGroup.visibility = VISIBLE
                contactSupportViewOptionsGroup.visibility = GONE
            } else if (state.isContactSupportView) {
                state.message?.let { dialogDescription.text = it }
                defaultViewOptionsGroup.visibility = GONE
                contactSupportViewOptionsGroup.visibility = VISIBLE
                // The parent's support request runs every time this state arrives, in addition to
                // showing the support message.
                parentViewModel.requestSupport()
            } else if (state.isTryAgainView) {
                // Allowing state loss lets the dismiss go ahead even after the activity has saved
                // its state.
                dismissAllowingStateLoss()
            } else if (state.dismissWarning) {
                // The sheet stays on screen here; only the parent is told to show its support
                // dialog.
                parentViewModel.showSupportDialogNow()
            }
        }
    }

    private fun setClickListeners() {
        tryAgainButton.setOnClickListener { viewModel.tryAgain() }
        contactCustomerSupport.setOnClickListener { viewModel.showContactSupport() }
        okButton.setOnClickListener { viewModel.dismissWarning() }
    }

    private fun bindViews(view: View) {
        dialogTitle = view.findViewById(R.id.dialog_title)
        dialogDescription = view.findViewById(R.id.dialog_description)
        tryAgainButton = view.findViewById(R.id.dx_try_again)
        contactCustomerSupport = view.findViewById(R.id.dx_contact_support)
        okButton = view.findViewById(R.id.ok_button)
        defaultViewOptionsGroup = view.findViewById(R.id.default_view_options)
        contactSupportViewOptionsGroup = view.findViewById(R.id.customer_support_options)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to come first, because both factories are read just below.
        DoorDashApp.getInstance().appComponent.inject(this)

        activity?.let { activity ->
            parentViewModel = ViewModelProviders.of(activity, parentViewModelFactory)
                .get(CheckIdViewModel::class.java)

            viewModel = ViewModelProviders.of(activity, viewModelFactory)
                .get(DasherSelfIdScanWarningViewModel::class.java)
        } ?: run {
            Logger.logError(IllegalStateException("ParentActivity is null. DasherIdScanWarningFragment could not be created."))
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_dasher_self_id_scan_warning,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setClickListeners()
        observeViewState()

        // A missing argument passes null, and the view model then keeps any id it stored earlier.
        val deliveryId = arguments?.getString(DELIVERY_ID_ARG)
        viewModel.showWarning(deliveryId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "DasherIdScanWarningFragment"
        private const val DELIVERY_ID_ARG = "delivery_id"

        fun show(fragmentManager: FragmentManager, deliveryId: String) {
            // Removing any sheet under TAG first means each call leaves at most one of these in
            // the manager.
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)

            val args = Bundle()
            args.putString(DELIVERY_ID_ARG, deliveryId)

            val fragment = DasherIdScanWarningFragment()
            fragment.arguments = args

            fragment.show(fragmentManager, TAG)
        }
    }
}
