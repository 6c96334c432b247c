/*
 * Shows a fixed ID check failure message with a single okay button, with no secondary text and no
 * action button. Pressing okay notifies a CheckIdFailListener and dismisses the dialog.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.ActionDialogFragment

class CheckIdFailFragment : ActionDialogFragment() {

    interface CheckIdFailListener {
        fun onAcknowledged()
    }

    companion object Factory {
        /**
         * Takes no arguments, because the texts are fixed string resources set in onCreateView.
         */
        fun newInstance(): CheckIdFailFragment {
            val fragment = CheckIdFailFragment()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setDialogTitle(getString(R.string.check_id_fail_title))
        setPrimaryText(getString(R.string.check_id_fail_text))
        setSecondaryText(null)
        setActionButton(null, null)
        setBackButton(getString(R.string.button_okay), View.OnClickListener {
            notifyParentAndDismiss()
        })

        return view
    }

    private fun notifyParentAndDismiss() {
        // the parent fragment is preferred as listener, otherwise the hosting activity
        (parentFragment as? CheckIdFailListener)?.let { it.onAcknowledged() }
                ?: (activity as? CheckIdFailListener)?.let { it.onAcknowledged() }
        // Dismissal happens even when neither the parent fragment nor the activity implements the
        // listener; in that case nobody is told.
        dismiss()
    }
}
