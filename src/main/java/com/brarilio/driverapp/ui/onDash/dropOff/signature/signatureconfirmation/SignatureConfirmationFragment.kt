/*
 * Collects a recipient's signature, name and relationship for one delivery and passes them to a
 * SignatureConfirmationViewModel. onAttach injects dependencies, gets the view model from the host
 * activity and initializes it with the delivery id. onViewCreated binds views, subscribes to
 * LiveData, fills the relationship spinner and attaches listeners. Input flows into the view model
 * through text watchers, spinner selection, drawing callbacks and button clicks, and view state
 * comes back through LiveData. Choosing support from the bypass dialog finishes the host activity
 * with a result flag.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.actions.CommandoModeInfoDialog
import com.brarilio.driverapp.ui.common.DrawingView
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

class SignatureConfirmationFragment : BaseDialogFragment(),
    DrawingView.OnFinishDrawingListener,
    AdapterView.OnItemSelectedListener,
    CommandoModeInfoDialog.OnCallSupportListener {

    companion object {

        private const val ARG_DELIVERY_ID = "ARG_DELIVERY_ID"

        /**
         * Storing the id in arguments lets it survive fragment recreation; onAttach reads it back
         * and passes null if it is absent.
         */
        fun newInstance(deliveryId: String): SignatureConfirmationFragment =
            SignatureConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DELIVERY_ID, deliveryId)
                }
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SignatureConfirmationViewModel>
    /**
     * Obtained with the activity as scope, so other requests for this view model class from the
     * same activity get the same instance.
     */
    lateinit var viewModel: SignatureConfirmationViewModel

    private lateinit var recipientName: EditText
    private lateinit var signatureDrawingView: DrawingView
    private lateinit var receivedOrderButton: Button
    private lateinit var signatureConsentTextView: TextView
    private lateinit var relationshipOptions: Spinner
    private lateinit var relationshipDescription: EditText
    private lateinit var clearSignButton: Button
    private lateinit var progressBar: View
    private lateinit var relationshipGroup: Group

    private fun observeViewModel() {
        // The disclaimer is parsed as HTML, and its links become tappable through the
        // LinkMovementMethod set in onViewCreated.
        viewModel.disclaimerTextLV.observe(viewLifecycleOwner, Observer {
            signatureConsentTextView.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        })

        viewModel.consentGivenLV.observe(viewLifecycleOwner, Observer {
            relationshipDescription.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.submitEnableLV.observe(viewLifecycleOwner, Observer {
            receivedOrderButton.isEnabled = it
        })

        viewModel.errorMessageLV.observe(viewLifecycleOwner, Observer {
            displayToast(it, Toast.LENGTH_LONG)
        })

        viewModel.loadingLV.observe(viewLifecycleOwner, Observer {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })

        // The support dialog opens only when getContentIfNotHandled returns a non-null status.
        viewModel.bypassStatus.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { status ->
                CommandoModeInfoDialog.show(childFragmentManager, status)
            }
        })

        // Every emission clears the drawing, whatever value it carries.
        viewModel.signatureValidLV.observe(viewLifecycleOwner, Observer {
            signatureDrawingView.clearCanvas()
        })

        viewModel.signatureRequiredLV.observe(viewLifecycleOwner, Observer {
            relationshipGroup.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    /**
     * Must run before observeViewModel and setupListeners, which use these lateinit views.
     */
    private fun bindViews(view: View) {
        recipientName = view.findViewById(R.id.recipient_name_edit_text)
        signatureDrawingView = view.findViewById(R.id.signature_drawing_view)
        receivedOrderButton = view.findViewById(R.id.received_order_button)
        signatureConsentTextView = view.findViewById(R.id.signature_disclaimer)
        relationshipOptions = view.findViewById(R.id.recipient_relationship_options)
        relationshipDescription = view.findViewById(R.id.relationship_description_edit_text)
        clearSignButton = view.findViewById(R.id.signature_clear_button)
        progressBar = view.findViewById(R.id.progress_bar)
        relationshipGroup = view.findViewById(R.id.recipient_relationship_group)
    }

    private fun setupListeners() {
        // Spinner also reports its initial selection, so onItemSelected can run once without a
        // user tap.
        relationshipOptions.onItemSelectedListener = this
        relationshipDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewModel.setDescription(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        recipientName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewModel.setRecipientName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        clearSignButton.setOnClickListener {
            viewModel.clearSignature()
        }

        // The bitmap is read at click time, so it holds whatever is drawn at that moment.
        receivedOrderButton.setOnClickListener {
            val bitmap = signatureDrawingView.bitmap
            viewModel.uploadSignature(bitmap)
        }
    }

    /**
     * If the fragment is detached, activity is null and nothing happens; otherwise the caller
     * receives RESULT_OK with enable_commando set to true.
     */
    override fun onCallSupport() {
        activity?.let {
            val result = Intent().putExtra("enable_commando", true)
            it.setResult(Activity.RESULT_OK, result)
            it.finish()
        }
    }

    override fun onFinishDrawing() {
        viewModel.onSignatureCaptured()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to come first: the next line reads the lateinit viewModelFactory, which
        // would throw if it were still unset.
        DoorDashApp.getInstance().appComponent.inject(this)
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(SignatureConfirmationViewModel::class.java)
        viewModel.initialize(arguments?.getString(ARG_DELIVERY_ID))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_signature_confirmation, container, false)

    /**
     * Changing the relationship wipes the canvas, so a signature drawn under one choice is never
     * submitted under another.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        viewModel.selectRelationship(position)
        signatureDrawingView.clearCanvas()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed and
     * added again for each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        observeViewModel()
        signatureDrawingView.setOnFinishDrawingListener(this)
        signatureConsentTextView.movementMethod = LinkMovementMethod.getInstance()
        // With no context, the spinner keeps no adapter and offers no options.
        context?.let {
            val relationshipAdapter = ArrayAdapter.createFromResource(
                it,
                R.array.dropoff_signature_relationship_options,
                android.R.layout.simple_spinner_item
            )
            relationshipAdapter.setDropDownViewResource(R.layout.spinner_dropdown_relationship_options)
            relationshipOptions.adapter = relationshipAdapter
        }
        setupListeners()
    }

    /**
     * Only delegates to the superclass; the lateinit view fields keep their references after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * No selection needs no handling, so the view model keeps its last relationship.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
