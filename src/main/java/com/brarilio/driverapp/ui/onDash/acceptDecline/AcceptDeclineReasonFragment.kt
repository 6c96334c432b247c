/*
 * Dialog that asks the driver for a decline reason and passes it to the accept/decline view model
 * shared across the activity. On every resume it asks the view model to load reasons. Each
 * observed list is drawn as one tappable text row per reason. Tapping a row submits that reason's
 * name at once, except the row named "other", which swaps the list for a free-text box and a
 * submit button. Submitting shows a spinner and disables the submit button before calling
 * declineWithReason.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.UnassignReason
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

class AcceptDeclineReasonFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AcceptDeclineViewModel>
    private lateinit var viewModel: AcceptDeclineViewModel

    /**
     * Receives either a reason's name or the typed detail text. The loading state is shown first,
     * so the list and text box are hidden while the decline is sent.
     */
    private fun submitReason(reason: String) {
        showLoading()
        viewModel.declineWithReason(reason)
    }

    // Show a detail text box to allow the driver to input a detailed reason
    private fun showDetailInput() {
        requireView().findViewById<LinearLayout>(R.id.unassign_reason_list).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.unassign_detail_view).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<AppCompatButton>(R.id.submit_button).visibility = View.VISIBLE

        // Enabled here because showLoading disables the button and nothing else turns it back on.
        requireView().findViewById<AppCompatButton>(R.id.submit_button).isEnabled = true

        requireView().findViewById<TextView>(R.id.reason_title).text = getString(R.string.accept_decline_reason_more_detail_title)
        requireView().findViewById<AppCompatButton>(R.id.submit_button).setOnClickListener {
            this.submitReason(requireView().findViewById<EditText>(R.id.unassign_detail_text).text.toString())
        }

        // Every editor action submits the same text as the button, whatever action id arrives.
        // Returning false leaves the event unconsumed for the default handling.
        requireView().findViewById<EditText>(R.id.unassign_detail_text)
            .setOnEditorActionListener { _, _, _ ->
                this.submitReason(requireView().findViewById<EditText>(R.id.unassign_detail_text).text.toString())
                false
            }
    }

    /**
     * Hides the list and the detail box, shows the spinner and disables submit. The submit
     * button's visibility is left as it was.
     */
    private fun showLoading() {
        requireView().findViewById<LinearLayout>(R.id.unassign_reason_list).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.unassign_detail_view).visibility = View.GONE
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
        requireView().findViewById<AppCompatButton>(R.id.submit_button).isEnabled = false
    }

    /**
     * Rebuilds the rows on every emission. removeAllViews runs first, so repeated loads do not
     * stack duplicate rows. An empty list still shows an empty, visible list area.
     */
    private fun showReasons(reasons: List<UnassignReason>) {
        requireView().findViewById<TextView>(R.id.reason_title).setText(R.string.accept_decline_reason_title)
        requireView().findViewById<LinearLayout>(R.id.unassign_reason_list).removeAllViews()
        for (reason in reasons) {
            // Inflated with the list as parent so the row gets matching layout params, but not
            // attached; addView below adds it. The cast requires the row layout's root to be a
            // TextView.
            val reasonView = LayoutInflater.from(context)
                        .inflate(
                            R.layout.list_cell_text,
                            requireView().findViewById<LinearLayout>(R.id.unassign_reason_list),
                            false
                        ) as TextView

            // Long labels wrap to at most two lines and then end in an ellipsis.
            reasonView.ellipsize = TextUtils.TruncateAt.END
            reasonView.setSingleLine(false)
            reasonView.maxLines = 2
            reasonView.text = reason.value
            // Only the name "other", matched exactly, opens the text input. Other reasons submit
            // their name, not their label. For example, a reason with name "a" and value "b" shows
            // "b" and sends "a".
            if (reason.name == "other") {
                reasonView.setOnClickListener {
                    this.showDetailInput()
                }
            } else {
                reasonView.setOnClickListener {
                    this.submitReason(reason.name)
                }
            }
            requireView().findViewById<LinearLayout>(R.id.unassign_reason_list).addView(reasonView)
        }

        requireView().findViewById<LinearLayout>(R.id.unassign_reason_list).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.unassign_detail_view).visibility = View.GONE
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<AppCompatButton>(R.id.submit_button).visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets viewModelFactory, which the lookup below reads; without it the lateinit access
        // would throw.
        DoorDashApp.getInstance().appComponent.injectAcceptDeclineReasonFragment(this)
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
        return inflater.inflate(R.layout.fragment_accept_decline_reason, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reasons reload on each resume, so returning to the dialog refreshes the list. The back
        // button's listener is set here because the view exists by then.
        viewModel.loadUnassignReasons()

        requireView().findViewById<AppCompatButton>(R.id.go_back_button).setOnClickListener {
            viewModel.emitDeliveryView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so showReasons does not run after the view is destroyed.
        // Null lists are skipped.
        viewModel.unassignReasons.observe(
            viewLifecycleOwner, Observer<List<UnassignReason>> {
                it?.let { showReasons(it) }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): AcceptDeclineReasonFragment {
            return AcceptDeclineReasonFragment()
        }
    }
}
