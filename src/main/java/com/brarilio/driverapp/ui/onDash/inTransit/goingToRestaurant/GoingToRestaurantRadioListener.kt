/*
 * Reacts to choices in the geofence help dialog's radio group: it shows the notes field only for
 * the "other" option and enables the dialog's submit button once any option is chosen.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import com.brarilio.driverapp.R

class GoingToRestaurantRadioListener constructor(
    private val radioGroup: RadioGroup,
    private val text: EditText,
    private val dialog: AlertDialog
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        // Reads the held radioGroup rather than checkedId. Nothing here disables submit again
        // after it has been enabled.
        val checkedRadioButtonId = radioGroup.checkedRadioButtonId
        text.visibility =
            if (checkedRadioButtonId == R.id.radio_button_other) View.VISIBLE else View.GONE
        val positiveButton: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        if (!positiveButton.isEnabled) {
            val positiveButton: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.isEnabled = true
        }
    }
}
