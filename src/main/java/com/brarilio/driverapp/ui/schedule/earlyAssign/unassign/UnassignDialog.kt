/*
 * Takes, in onAttach, the UnassignDialogViewModel scoped to this dialog through the injected
 * factory, so it exists before onViewCreated observes it. Three LiveData streams then drive the
 * view: loading toggles the spinner, the unassign state fills the texts, the rate ring and the
 * warning, and each error resource is toasted. The id from the arguments is handed to the view
 * model only when there is no saved state. Both buttons tell the parent fragment, if it implements
 * Listener, and then close the dialog.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.unassign

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.ui.common.CircularProgressBar
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.schedule.providers.UnassignDialogViewModel
import com.brarilio.driverapp.R
import javax.inject.Inject

/**
 * Before a claimed early-assign order is given back: the completion rate the dasher would have
 * after it. Unassign tells the parent fragment to go on; cancel or back only closes.
 */
class UnassignDialog : DialogFragment() {

    /** The fragment that shows this dialog as a child. */
    interface Listener {
        fun onConfirmed()
        fun onDismissed()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<UnassignDialogViewModel>

    @JvmField var projectedRateChangeTitle: TextView? = null
    @JvmField var projectedRateChangeDescription: TextView? = null
    @JvmField var completionRateVisual: CircularProgressBar? = null
    @JvmField var lowCompletionRateWarning: TextView? = null
    @JvmField var loadingIndicator: ProgressBar? = null
    @JvmField var unassignButtonContainer: View? = null

    private lateinit var viewModel: UnassignDialogViewModel
    private var unbinder: Unbinder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(UnassignDialogViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_unassign_preassign, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ends the updates when the view is destroyed, and it
        // keeps a recreated view from stacking observers on the same LiveData.
        viewModel.getLoading().observe(viewLifecycleOwner, Observer { loading ->
            loadingIndicator?.visibility = if (loading) View.VISIBLE else View.GONE
        })
        viewModel.getUnassignState().observe(viewLifecycleOwner, Observer { state ->
            projectedRateChangeTitle?.text = state.title
            projectedRateChangeDescription?.text = state.description
            // The total is fixed at 100 and projectedRating is passed as the remaining amount, so
            // a rating of 87 is drawn as 87 of 100.
            completionRateVisual?.setTotalSeconds(100)
            completionRateVisual?.setRemainingSeconds(state.projectedRating)
            lowCompletionRateWarning?.text = state.warningText
            // An empty warning hides the view instead of leaving a blank line.
            lowCompletionRateWarning?.visibility = if (state.warningText.isEmpty()) View.GONE else View.VISIBLE
        })
        viewModel.getErrorMessage().observe(viewLifecycleOwner, Observer { messageRes ->
            Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
        })
        // Skipped when restoring from saved state, so a recreated view does not set the id on the
        // view model again.
        if (savedInstanceState == null) {
            viewModel.setDasherId(requireArguments().getString(ARG_DELIVERY_ID))
        }
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        super.onDestroyView()
    }

    /**
     * The parent is told before the dialog goes. A parent that does not implement Listener is not
     * told at all, and the dialog still closes.
     */
    fun onClickCancel() {
        (parentFragment as? Listener)?.onDismissed()
        dismissAllowingStateLoss()
    }

    fun onClickUnassign() {
        (parentFragment as? Listener)?.onConfirmed()
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_DELIVERY_ID = "delivery_id"

        /**
         * The id travels in the arguments bundle, so it is kept when the fragment is recreated.
         * The tag names the dialog in the FragmentManager.
         */
        fun show(fragmentManager: FragmentManager, deliveryId: String) {
            UnassignDialog().apply {
                arguments = Bundle().apply { putString(ARG_DELIVERY_ID, deliveryId) }
            }.show(fragmentManager, "UnassignDialog")
        }
    }
}
