/*
 * Collects a last name, a birth date and an expiry date for manual ID entry, using a
 * CheckIdViewModel scoped to the host activity. onViewCreated binds the views, sets the listeners
 * and starts observing before it asks the view model to load the manual entry state, which fills
 * in the title, description and hints. The date fields are not typed into: a tap asks the view
 * model to open a picker, the pickerState event shows DatePickerDialogFragment, and onDatePicked
 * sends the chosen date back to the view model. Each last-name edit and each date text update
 * revalidates all three fields, and isFormValid enables or disables submit.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.core.Event
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.common.datePicker.PickerViewState
import com.brarilio.driverapp.ui.common.datePicker.DatePickerDialogFragment
import com.brarilio.driverapp.ui.common.datePicker.DatePickerDialogFragment.DatePickerListener
import javax.inject.Inject

class EnterIdDetailsFragment() : BaseDialogFragment(), DatePickerListener {

    /**
     * Set by the app component in onAttach, and it must be set before the view model lookup uses
     * it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CheckIdViewModel>

    private lateinit var viewModel: CheckIdViewModel

    private lateinit var submitButton: Button
    private lateinit var lastNameEditText: EditText
    /**
     * Declared as a TextView because the user does not type into it: only BirthDateObserver sets
     * its text.
     */
    private lateinit var birthDateEditText: TextView
    private lateinit var expiryDateEditText: TextView
    private lateinit var idTitleText: TextView
    private lateinit var idDescriptionText: TextView

    companion object {
        fun newInstance() = EnterIdDetailsFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance()
            .getAppComponent()
            .inject(this)

        // Scoped to requireActivity(), so any fragment of the same activity that asks for
        // CheckIdViewModel this way, such as ScanIdFragment, gets the same instance and its state.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(CheckIdViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_check_id, container, false)
    }

    override fun onResume() {
        super.onResume()
        setActivityTitle(getString(R.string.title_activity_enter_id_details))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: the listeners and observers read the lateinit views, which throw if used
        // before bindViews runs. loadManualEntryState runs last so that the manualEntryState
        // observer is already registered.
        bindViews(view)
        setupListeners()
        observeViewModel()
        viewModel.loadManualEntryState()
    }

    private fun observeViewModel() {
        viewModel.isFormValid.observe(
            viewLifecycleOwner,
            {
                submitButton.isEnabled = it
            })

        // observe navigation to date picker
        viewModel.pickerState.observe(
            viewLifecycleOwner,
            Observer<Event<PickerViewState>> {
                // LiveData hands its last value to every new observer, so without this check a
                // recreated view would reopen the picker for an old event.
                if (it == null || it.wasConsumed) {
                    return@Observer
                }

                it.getContentIfNotHandled()?.let {
                    // Passing this as the listener routes the picked date back into onDatePicked.
                    DatePickerDialogFragment.show(it, requireActivity().getSupportFragmentManager(), this, 0)
                }
            })

        // observe birth date text
        viewModel.birthDateText.observe(
            viewLifecycleOwner,
            BirthDateObserver(viewModel, this))

        // observe expiry date text
        viewModel.expiryDateText.observe(
            viewLifecycleOwner,
            ExpiryDateObserver(viewModel, this))

        // observe manual entry state
        viewModel.manualEntryState.observe(viewLifecycleOwner, Observer {
            // The title, the description and the two date hints all come from the loaded manual
            // entry state.
            idDescriptionText.text = it.description
            idTitleText.text = it.title
            birthDateEditText.hint = it.dobHint
            expiryDateEditText.hint = it.expiryDateHint
        })
    }

    private fun bindViews(view: View) {
        idDescriptionText = view.findViewById(R.id.check_id_description)
        idTitleText = view.findViewById(R.id.enter_id_information)
        lastNameEditText = view.findViewById(R.id.id_last_name)
        birthDateEditText = view.findViewById(R.id.id_birth_date)
        expiryDateEditText = view.findViewById(R.id.check_id_exp)
        submitButton = view.findViewById(R.id.submit_button)
    }

    private fun setupListeners() {
        lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Validates on every keystroke using the current text of all three fields, not just
            // the field that changed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.validateForm(
                    lastNameEditText.text.toString(),
                    birthDateEditText.text.toString(),
                    expiryDateEditText.text.toString())
            }
        })

        birthDateEditText.setOnClickListener {
            viewModel.openBirthDatePicker()
        }

        expiryDateEditText.setOnClickListener {
            viewModel.openExpiryDatePicker()
        }

        submitButton.setOnClickListener {
            viewModel.submitManualEntry()
        }
    }

    /**
     * Hands the picker identifier and the date to the view model unchanged.
     */
    override fun onDatePicked(pickerIdentifier: String, year: Int, month: Int, dayOfMonth: Int) {
        viewModel.onPickerDateSet(pickerIdentifier, year, month, dayOfMonth)
    }

    /**
     * Needed because the date fields have no TextWatcher, so this is where validation runs after
     * the birth date changes. As a nested class, not an inner one, it reaches the fragment's views
     * through the fragment passed in.
     */
    private class BirthDateObserver(
        private val viewModel: CheckIdViewModel,
        private val fragment: EnterIdDetailsFragment
    ) :
        Observer<String> {
        override fun onChanged(date: String?) {
            // A null date sets empty text on the field.
            fragment.birthDateEditText.text = date

            // may or may not have changed since the last time the form was validated
            viewModel.validateForm(
                fragment.lastNameEditText.text.toString(),
                fragment.birthDateEditText.text.toString(),
                fragment.expiryDateEditText.text.toString())
        }
    }

    /**
     * Same as BirthDateObserver but for the expiry field. Its validation call covers expiry date
     * changes, which no text watcher sees.
     */
    private class ExpiryDateObserver(
        private val viewModel: CheckIdViewModel,
        private val fragment: EnterIdDetailsFragment
    ) :
        Observer<String> {
        override fun onChanged(date: String?) {
            fragment.expiryDateEditText.text = date

            // may or may not have changed since the last time the form was validated
            viewModel.validateForm(
                fragment.lastNameEditText.text.toString(),
                fragment.birthDateEditText.text.toString(),
                fragment.expiryDateEditText.text.toString())
        }
    }

    private var viewCache: HashMap<*, *>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
