/*
 * Combines a country-code spinner and a phone number field into one input. Picking a country
 * rebinds a PhoneNumberFormattingTextWatcher so the digits already typed are formatted again for
 * that country. The getters strip that formatting back to plain digits, and valueAsE164 prepends
 * "+" and the selected dialling code. The first init block inflates and wires the children. The
 * second init block runs after the property declarations and preselects the country from the
 * default locale.
 */
package com.brarilio.driverapp.ui.common

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import com.brarilio.driverapp.R
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

/**
 * This is a view which contains a country code [Spinner] and a phone number [EditText]
 */
class PhoneNumberInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val countrySpinner: Spinner
    private val phoneNumberEditText: EditText
    private val inputLayout: TextInputLayout
    private val countryAdapter: ArrayAdapter<CountryOption>
    private var phoneNumberWatcher: PhoneNumberFormattingTextWatcher? = null

    /**
     * This block assigns countrySpinner and the other child views, so it must run before the
     * second init block, which reads countrySpinner through selectedCountryShortName.
     */
    init {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.view_phone_number_input, this, true)
        countrySpinner = v.findViewById(R.id.country_code_selector)
        phoneNumberEditText = v.findViewById(R.id.phone_number_edit_text)
        inputLayout = v.findViewById(R.id.phone_number_input_layout)

        countryAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, countryOptions)
        countrySpinner.adapter = countryAdapter
        countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            /** {@inheritDoc} */
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onCountrySelected(position)
            }

            /** {@inheritDoc} */
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    private fun onCountrySelected(position: Int) {
        // The cast holds because the adapter is built only from countryOptions.
        val option = countrySpinner.getItemAtPosition(position) as CountryOption
        setupPhoneNumberFormattingTextWatcherForCountry(option.id)
    }

    /** Update the phone number formatting by rebinding the text watcher to the new country */
    private fun setupPhoneNumberFormattingTextWatcherForCountry(countryId: String) {
        // convert to raw stripped
        val nationalValue = formatNationalNumber(phoneNumberEditText.text.toString())
        // Detaches the previous watcher so that only one formatter acts on the text. On the first
        // selection nothing is bound yet, and nothing is removed.
        phoneNumberWatcher?.run { phoneNumberEditText.removeTextChangedListener(this) }

        val watcher = PhoneNumberFormattingTextWatcher(countryId)
        // Clearing before attaching the new watcher and then setting the stripped digits makes the
        // new watcher format them from scratch. For example, "(555) 123-4567" becomes
        // "5551234567", and that value is then reformatted for the chosen country.
        phoneNumberEditText.setText(null)
        phoneNumberEditText.addTextChangedListener(watcher)
        // format for country
        phoneNumberEditText.setText(nationalValue)
        phoneNumberWatcher = watcher
    }

    var error: CharSequence?
        get() {
            return inputLayout.error
        }
        set(value) {
            inputLayout.error = value
        }

    /**
     * Get's the raw value (~the value represented within the [EditText])
     */
    var nationalNumber: String
        get() {
            // Returns digits only, so "(555) 123-4567" reads back as "5551234567".
            return formatNationalNumber(phoneNumberEditText.text.toString())
        }
        set(value) {
            // Only stripped digits are written, and any attached watcher reformats them as they
            // are set.
            phoneNumberEditText.setText(null)
            phoneNumberEditText.setText(formatNationalNumber(value))
        }

    /**
     * Get the phone number as a converted E164 format phone number
     */
    val valueAsE164: String
        get() {
            // Selecting US with the text "(555) 123-4567" yields "+15551234567".
            val selectedCountryOption = countrySpinner.selectedItem as CountryOption
            val phoneNumber = phoneNumberEditText.text.toString()
            return formatE164(selectedCountryOption, phoneNumber)
        }

    /**
     * Get's the id for the selected item - follows 3166-1 Alpha-2 format
     */
    var selectedCountryShortName: String
        get() {
            return (countrySpinner.selectedItem as CountryOption).id
        }
        set(countryId) {
            // An unknown id makes indexOfCountry return -1, which fails this check and leaves the
            // current selection unchanged.
            val i = indexOfCountry(countryId)
            if (i >= 0 && i <= countryOptions.size - 1) {
                countrySpinner.setSelection(i, false)
            }
        }

    init {
        // localize to country
        val country = Locale.getDefault().country
        // A locale country such as "CA" selects index 1. A country that is not in countryOptions
        // leaves the spinner on its existing selection.
        selectedCountryShortName = country
    }

    /** {@inheritDoc} */
    override fun isEnabled(): Boolean {
        // Reports enabled only when the container and both child controls are enabled.
        return super.isEnabled() && countrySpinner.isEnabled && phoneNumberEditText.isEnabled
    }

    /** {@inheritDoc} */
    override fun setEnabled(enabled: Boolean) {
        // Both children are switched as well as the container, so the override of isEnabled stays
        // consistent with this setter.
        countrySpinner.isEnabled = enabled
        phoneNumberEditText.isEnabled = enabled
        super.setEnabled(enabled)
    }

    /** Enabled error in layout */
    fun setErrorEnabled(enabled: Boolean) {
        inputLayout.isErrorEnabled = enabled
    }

    companion object {
        /**
         * US and CA share dialling code 1. Lookups match on id, so both entries can still be
         * selected separately.
         */
        private val countryOptions = arrayOf(
            CountryOption("US", 1),
            CountryOption("CA", 1),
            CountryOption("AU", 61),
            CountryOption("JP", 81)
        )

        /** Formats a phone number in E164 format */
        private fun formatE164(country: CountryOption, number: String) = "+${country.diallingCode}${formatNationalNumber(number)}"

        /**
         * Get's the index for the option given the two letter country id. follows 3166-1 Alpha-2 id
         */
        private fun indexOfCountry(countryId: String): Int {
            // A linear scan that returns the index of the first option whose id matches.
            countryOptions.forEachIndexed { index, option ->
                if (option.id == countryId) {
                    return index
                }
            }
            return -1
        }

        /** Strips a phone number of all non numeric digits */
        private fun formatNationalNumber(number: String) = number.replace("[^0-9]".toRegex(), "")
    }

    /**
     * The ArrayAdapter shows each option through toString, for example "+61 (AU)".
     */
    private class CountryOption constructor(val id: String, val diallingCode: Int) {
        override fun toString(): String {
            return "+$diallingCode ($id)"
        }

        /**
         * Two options are equal only when both the id and the dialling code match, and hashCode
         * combines the same two fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CountryOption) return false
            if (id != other.id) return false
            if (diallingCode != other.diallingCode) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + diallingCode
            return result
        }
    }
}
