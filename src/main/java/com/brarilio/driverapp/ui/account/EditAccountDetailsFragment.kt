/*
 * Edits account names and phone number and shows the email, using an EditAccountViewModel shared
 * with the host activity. The view model's LiveData fill the fields, and the save button reads the
 * name and phone fields and passes them to updateAccount. When the view model asks for
 * re-authentication, MfaActivity is started with request code 10001. A RESULT_OK for that code
 * triggers retrySavedUpdate. In onCreateView the views are bound, then observers are registered,
 * then viewModel.onCreate runs, and restoreState runs last. saveState writes the view model's
 * state into the outgoing Bundle.
 */
package com.brarilio.driverapp.ui.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.enums.AccountChangeType
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.mfa.MfaActivity
import javax.inject.Inject
import android.widget.EditText
import com.brarilio.driverapp.ui.common.PhoneNumberInputView
import com.google.android.material.textfield.TextInputLayout

class EditAccountDetailsFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<EditAccountViewModel>

    private lateinit var viewModel: EditAccountViewModel
    private lateinit var nameTextInput1Layout: TextInputLayout
    private lateinit var nameTextInput1: EditText
    private lateinit var nameTextInput2Layout: TextInputLayout
    private lateinit var nameTextInput2: EditText
    private lateinit var emailEditText: EditText
    private lateinit var phoneNumberInput: PhoneNumberInputView

    companion object {
        /**
         * Builds the fragment with no arguments, since all its data comes from the view model.
         */
        fun newInstance(): EditAccountDetailsFragment = EditAccountDetailsFragment()
    }

    private fun observeViewModel() {
        // Each name value is a pair: first sets the layout's hint label, second sets the field's
        // text.
        viewModel.primaryNameLiveData.observe(
            viewLifecycleOwner,
            Observer {
                nameTextInput1Layout.hint = it.first
                nameTextInput1.setText(it.second)
            }
        )

        viewModel.secondaryNameLiveData.observe(
            viewLifecycleOwner,
            Observer {
                nameTextInput2Layout.hint = it.first
                nameTextInput2.setText(it.second)
            }
        )
        viewModel.emailLiveData.observe(
            viewLifecycleOwner,
            Observer {
                emailEditText.setText(it)
            }
        )
        viewModel.phoneNumberLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // A null phone value leaves the phone input unchanged.
                if (it != null) {
                    phoneNumberInput.selectedCountryShortName = it.countryShortName
                    phoneNumberInput.nationalNumber = it.nationalNumber
                }
            }
        )
        viewModel.errorLiveData.observe(
            viewLifecycleOwner,
            Observer { errorMessage ->
                showError(errorMessage)
            }
        )
        viewModel.reauthLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Opens MFA only when getContentIfNotHandled returns true; a null event or any
                // other content does nothing.
                if (it?.getContentIfNotHandled() == true) {
                    // The request code must match the one checked in onActivityResult, or the
                    // retry after re-authentication never runs.
                    MfaActivity.startForResult(this, AccountChangeType.CHANGE_ACCOUNT_DETAILS, 10001)
                }
            }
        )
    }

    private fun submitAccountDetails() {
        val primaryName = nameTextInput1.text.toString()
        val secondaryName = nameTextInput2.text.toString()
        // valueAsE164 can be null, and orEmpty then passes an empty string to updateAccount
        // instead.
        val phoneNumberE164 = phoneNumberInput.valueAsE164
        viewModel.updateAccount(
            namePart1 = primaryName,
            namePart2 = secondaryName,
            phone = phoneNumberE164.orEmpty()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10001 is the request code used when starting the MFA re-authentication
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            viewModel.retrySavedUpdate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the view model lookup below, which reads the lateinit
        // viewModelFactory.
        DoorDashApp.getInstance().appComponent.inject(this)
        // The view model is scoped to the activity, so it outlives this fragment's views and holds
        // state between view recreations.
        viewModel = requireActivity().run {
            ViewModelProviders.of(this, viewModelFactory).get(EditAccountViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_edit_account_details, container, false)
        nameTextInput1Layout = view.findViewById(R.id.nameTextInput1Layout)
        nameTextInput1 = view.findViewById(R.id.nameTextInput1)
        nameTextInput2Layout = view.findViewById(R.id.nameTextInput2Layout)
        nameTextInput2 = view.findViewById(R.id.nameTextInput2)
        emailEditText = view.findViewById(R.id.emailEditText)
        // The views are bound before observeViewModel, since observers may fire as soon as they
        // are registered.
        phoneNumberInput = view.findViewById(R.id.phoneNumberInput)

        // set title
        activity?.setTitle(R.string.edit_account_title)

        // setup ui components
        view.findViewById<AppCompatButton>(R.id.saveAccountDetailsButton).setOnClickListener {
            submitAccountDetails()
        }

        // wire up interfaces
        observeViewModel()

        // set initial (or fresh) state
        viewModel.onCreate()

        // restore state
        savedInstanceState?.let {
            // This runs only when the fragment is recreated with a saved Bundle, and it always
            // follows onCreate.
            viewModel.restoreState(savedInstanceState)
        }

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model's state goes into outState before the superclass adds its own.
        viewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
