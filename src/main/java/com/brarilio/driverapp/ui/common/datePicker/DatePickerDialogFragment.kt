/*
 * Shows a system date picker that starts from a PickerViewState kept in the arguments, and reports
 * the chosen date back. show stores the state, makes the listener the target fragment with the
 * request code, and attaches the dialog. onCreateDialog reads the default date, and onDateSet
 * sends year, month and day together with the picker identifier.
 */
package com.brarilio.driverapp.ui.common.datePicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.Calendar

/**
 * A date picker that opens on the state's default date and hands the picked date, with the
 * state's picker identifier, to the listener fragment (its target fragment, so the link survives
 * recreation).
 */
class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    interface DatePickerListener {
        fun onDatePicked(pickerIdentifier: String, year: Int, month: Int, dayOfMonth: Int)
    }

    /**
     * Read again from the arguments on each access; throws if the state is missing.
     */
    private val pickerState: PickerViewState
        get() = requireNotNull(requireArguments().getParcelable(ARG_PICKER_STATE))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val date = pickerState.defaultDate
        // Calendar counts months from 0, as DatePickerDialog does, so no conversion is needed; the
        // month sent back is 0-based too, for example 0 for January.
        return DatePickerDialog(
            requireContext(),
            this,
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        )
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        @Suppress("DEPRECATION")
        (targetFragment as? DatePickerListener)?.onDatePicked(pickerState.pickerIdentifier, year, month, dayOfMonth)
    }

    companion object {
        private const val TAG = "DatePickerDialogFragment"
        private const val ARG_PICKER_STATE = "arg_picker_state"

        @Suppress("DEPRECATION")
        fun show(
            pickerState: PickerViewState,
            fragmentManager: FragmentManager,
            listener: DatePickerListener,
            requestCode: Int
        ): DatePickerDialogFragment {
            val dialog = DatePickerDialogFragment()
            dialog.arguments = Bundle().apply { putParcelable(ARG_PICKER_STATE, pickerState) }
            // A listener that is not a Fragment becomes a null target, and then no date is
            // reported.
            dialog.setTargetFragment(listener as? Fragment, requestCode)
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }
}
