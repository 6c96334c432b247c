/*
 * Shows the screen for an ID scan found invalid at drop-off, and hands the user's choice back to a
 * host. Params arrive in the fragment arguments and go to IdInvalidViewModel.initialize. They come
 * back as a uiModel that fills the title, the instructions and the scan-again visibility. Button
 * clicks go to the view model, which answers with one-shot events; the fragment turns these into
 * IdInvalidListener calls on the parent fragment, or else the activity. Injection must run before
 * the view model is fetched, and views must be bound before the observers fire.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.dls.button.Button
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholEventType
import javax.inject.Inject

class IdInvalidFragment : BaseDialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory<IdInvalidViewModel>

    private lateinit var viewModel: IdInvalidViewModel
    private lateinit var titleTextView: TextView
    private lateinit var instructionsDescriptionTextView: TextView
    private lateinit var completeDeliveryButton: Button
    private lateinit var scanAgainButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection fills viewModelFactory, so it has to run before the view model lookup below,
        // which would otherwise read an uninitialized lateinit.
        DoorDashApp.getInstance().appComponent.inject(this)

        // ViewModelProviders keeps one IdInvalidViewModel per fragment across configuration
        // changes, so its eventType survives view recreation.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(IdInvalidViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_invalid_id, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActivityTitle(getString(R.string.id_scan_invalid_fragment_title))

        // Absent arguments or a missing params entry log an error, show a generic error and return
        // early, leaving the views unbound, no observers registered and the view model
        // uninitialized.
        val fragmentParams =
            (arguments?.getParcelable(ARGS_INTENT_ID_VERIFICATION) as IdInvalidFragmentParams?)
                ?: run {
                    Logger.logError(IllegalStateException("FragmentParams cannot be null."))
                    showError(getString(R.string.error_generic))
                    return
                }

        // Views are bound before observing because the uiModel observer writes into these lateinit
        // views.
        bindViews(view)
        observeViewModel()

        // Runs on every view creation, so after a configuration change the view model republishes
        // the model and calls its analytics again.
        viewModel.initialize(fragmentParams)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The parent fragment wins over the activity; the result is null when neither implements the
     * interface, and the event is then dropped.
     */
    private fun findListener(): IdInvalidListener? {
        return (parentFragment as? IdInvalidListener)
            ?: (activity as? IdInvalidListener)
    }

    private fun bindViews(view: View) {
        completeDeliveryButton = view.findViewById(R.id.complete_delivery_button)
        scanAgainButton = view.findViewById(R.id.scan_again_button)
        titleTextView = view.findViewById(R.id.id_invalid_title)
        instructionsDescriptionTextView = view.findViewById(R.id.id_invalid_instructions_description)

        completeDeliveryButton.setOnClickListener {
            viewModel.onCompleteDeliveryClicked()
        }
        scanAgainButton.setOnClickListener {
            viewModel.onScanAgainClicked()
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again on the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.uiModel.observe(viewLifecycleOwner, Observer { uiModel ->
            updateTitle(uiModel.title)
            updateInstructionsDescription(uiModel.instructionDescription)
            updateScanAgainVisibility(uiModel.showScanAgainButton)
        })

        viewModel.scanAgainEvent.observe(viewLifecycleOwner, Observer {
            // LiveData redelivers its last value to a new observer, so the consumeHandledState
            // result decides whether this delivery still reaches the listener.
            if (!it.consumeHandledState()) {
                findListener()?.onScanAgainRequested()
            }
        })

        viewModel.idTypeEvent.observe(viewLifecycleOwner, Observer {
            // getContentIfNotHandled yields the event type or null; only a non-null type reaches
            // onIdTypeRequested.
            it.getContentIfNotHandled()?.let {
                findListener()?.onIdTypeRequested(it)
            }
        })

        viewModel.completeDeliveryEvent.observe(viewLifecycleOwner, Observer {
            if (!it.consumeHandledState()) {
                findListener()?.onCompleteDeliveryRequested()
            }
        })
    }

    private fun updateTitle(title: String) {
        titleTextView.text = title
    }

    private fun updateInstructionsDescription(description: String) {
        instructionsDescriptionTextView.text = description
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no layout space.
     */
    private fun updateScanAgainVisibility(visible: Boolean) {
        scanAgainButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Implemented by the host, either the parent fragment or the activity, which moves the flow on
     * after this screen.
     */
    interface IdInvalidListener {
        fun onCompleteDeliveryRequested()
        fun onScanAgainRequested()
        fun onIdTypeRequested(alcoholEventType: AlcoholEventType)
    }

    companion object {

        /**
         * The same key writes the params in newInstance and reads them in onViewCreated.
         */
        private val ARGS_INTENT_ID_VERIFICATION = "args-id-invalid-parms"

        /**
         * Storing the params in the arguments bundle lets them survive fragment recreation, which
         * constructor arguments would not.
         */
        fun newInstance(fragmentParams: IdInvalidFragmentParams): IdInvalidFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARGS_INTENT_ID_VERIFICATION, fragmentParams)
            val fragment = IdInvalidFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
