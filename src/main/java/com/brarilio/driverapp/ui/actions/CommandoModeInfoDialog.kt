/*
 * Shows a bottom sheet that tells the user a feature is unavailable and offers a button to call
 * support. The companion show method stores an optional message in the arguments and shows a new
 * instance under TAG. onCreate injects the factory and gets the view model. onViewCreated binds
 * the views, wires the button and starts observing, then hands the argument message to the view
 * model, whose posted state fills the title, message and button text. A button tap opens the
 * dialer with the support number, notifies a listener and dismisses the sheet.
 */
package com.brarilio.driverapp.ui.actions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AppUtils
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class CommandoModeInfoDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CommandoModeInfoViewModel>

    private lateinit var viewModel: CommandoModeInfoViewModel
    private lateinit var dialogTitle: TextView
    private lateinit var dialogMessage: TextView
    private lateinit var dialogLayout: ConstraintLayout
    private lateinit var submitButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is built, which happens after onCreate, so
        // the bottom sheet theme is applied here.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Injection has to come before the next line, because viewModelFactory is lateinit and
        // reading it earlier throws UninitializedPropertyAccessException.
        DoorDashApp.getInstance().appComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CommandoModeInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(context, R.layout.bottom_sheet_commando_mode_instructions, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound first because setupSubmitButton and the observer both write to the
        // lateinit view fields.
        bindViews(view)
        setupSubmitButton()
        observeViewModel()

        val message = arguments?.getString(ARG_MESSAGE)
        // A missing argument or a null message reaches the view model as null, so it falls back to
        // the default support text.
        viewModel.showMessage(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // Each emitted state overwrites all three texts, and the observer's lifecycle owner is the
        // fragment itself.
        viewModel.viewState.observe(this, Observer<CommandoModeInfoViewState> {
            dialogTitle.text = it.title
            dialogMessage.text = it.message
            submitButton.text = it.buttonText
        })
    }

    private fun setupSubmitButton() {
        submitButton.setOnClickListener {
            val phoneNumber = AppUtils.getSupportPhoneNumber()
            dialNumber(phoneNumber)

            // The parent fragment is checked first, and the activity only if the parent is not a
            // listener; if neither is one, no callback is made.
            val onCallSupportListener = parentFragment as? OnCallSupportListener
                ?: activity as? OnCallSupportListener

            onCallSupportListener?.onCallSupport()

            // Dismissal allowing state loss still goes ahead if the host has already saved its
            // state, for example after the dialer has come to the front.
            dismissAllowingStateLoss()
        }
    }

    private fun dialNumber(phoneNumber: String) {
        // If the fragment is detached, no dialer opens, but the click handler still notifies the
        // listener and dismisses.
        val activity = activity ?: return
        val uri = Uri.parse("tel:$phoneNumber")
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, uri)
        activity.startActivity(intent)
    }

    private fun bindViews(view: View) {
        dialogTitle = view.findViewById(R.id.dialog_title)
        dialogMessage = view.findViewById(R.id.dialog_message)
        dialogLayout = view.findViewById(R.id.dialog_layout)
        submitButton = view.findViewById(R.id.dx_call_support)
    }

    /**
     * Implemented by a parent fragment or the host activity to learn that the support button was
     * tapped.
     */
    interface OnCallSupportListener {
        fun onCallSupport()
    }

    companion object {
        private const val ARG_MESSAGE = "arg_message"
        private const val TAG = "CommandoModeInfoFragment"

        /**
         * @param fragmentManager to show the dialog onto
         * @param message optional message shown instead of the default support text
         */
        fun show(
            fragmentManager: FragmentManager,
            message: String?
        ) {
            // Runs with the same TAG that the new dialog is shown under, before that dialog is
            // added.
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)

            val args = Bundle()
            // A null message is stored as null, so getString in onViewCreated returns null.
            args.putString(ARG_MESSAGE, message)

            CommandoModeInfoDialog().apply {
                arguments = args
                show(fragmentManager, TAG)
            }
        }
    }
}
