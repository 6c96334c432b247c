/*
 * Builds a fragment-hosted alert with a title, a message and one OK button whose null listener
 * means a tap only closes it. The factory returns a new instance on each call, and the caller
 * shows it through its own FragmentManager.
 */
package com.brarilio.driverapp.ui.schedule.dashQualification.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brarilio.driverapp.R

/** The schedule screen's notice that dashes can be booked only once the dasher qualifies. */
object QualificationDialogFactory {
    @JvmStatic
    fun createDialog(): DialogFragment = QualificationDialog()
}

class QualificationDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.schedule_qualification_title)
            .setMessage(R.string.schedule_qualification_message)
            .setPositiveButton(R.string.schedule_qualification_ok, null)
            .create()
}
