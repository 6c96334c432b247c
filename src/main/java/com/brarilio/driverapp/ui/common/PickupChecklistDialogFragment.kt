/*
 * Collects the pickup checklist answers in a multi-choice alert and reports the outcome to the
 * target fragment, if that fragment implements Listener. Box clicks write into the checked array.
 * Done sends the answers as a Bundle, and onDismiss reports a dismissal only when Done was not
 * pressed.
 */
package com.brarilio.driverapp.ui.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brarilio.driverapp.R

/**
 * The checklist the dasher goes through before confirming a pickup. Its answers go back to the
 * target fragment: submitted with the checked fields, or dismissed.
 */
class PickupChecklistDialogFragment : DialogFragment() {

    interface Listener {
        fun onChecklistDismissed()
        fun onChecklistSubmitted(fields: Bundle?)
    }

    /**
     * Holds one flag per checklist item, in CHECKLIST_ITEMS order; the builder also reads it to
     * draw the starting ticks.
     */
    private val checked = BooleanArray(CHECKLIST_ITEMS.size)
    /**
     * Done sets this before the dialog closes, so onDismiss can tell a submit from a cancel.
     */
    private var submitted = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = CHECKLIST_ITEMS.map { getString(it) }.toTypedArray()
        return AlertDialog.Builder(requireContext(), R.style.AppTheme_Dialog)
            .setTitle(R.string.pickup_checklist_title)
            .setMultiChoiceItems(items, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(R.string.pickup_checklist_done) { _, _ ->
                submitted = true
                val fields = Bundle()
                // Each answer is keyed by its string's entry name; for example, ticking the third
                // box gives pickup_checklist_bag_sealed = true.
                CHECKLIST_ITEMS.forEachIndexed { index, item -> fields.putBoolean(resources.getResourceEntryName(item), checked[index]) }
                (targetFragment as? Listener)?.onChecklistSubmitted(fields)
            }
            .setNegativeButton(R.string.handoff_cancel, null)
            .create()
    }

    /**
     * Runs after Done as well as after cancel or back; the flag keeps the listener from hearing
     * both.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!submitted) {
            (targetFragment as? Listener)?.onChecklistDismissed()
        }
    }

    companion object {
        private val CHECKLIST_ITEMS = intArrayOf(
            R.string.pickup_checklist_items_checked,
            R.string.pickup_checklist_drinks_and_sides,
            R.string.pickup_checklist_bag_sealed
        )
    }
}
