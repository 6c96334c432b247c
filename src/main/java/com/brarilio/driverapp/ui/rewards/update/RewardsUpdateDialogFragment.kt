/*
 * Builds a two-button alert where the positive button opens RewardsDetailsActivity and the
 * negative button only closes the alert.
 */
package com.brarilio.driverapp.ui.rewards.update

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.rewards.details.RewardsDetailsActivity

/**
 * Tells the dasher that their rewards tier changed and offers the tier details, where the update
 * is marked as seen.
 */
class RewardsUpdateDialogFragment : DialogFragment() {

    /**
     * Built in onCreateDialog, so DialogFragment rebuilds it after a configuration change; the
     * null negative listener leaves only the default dismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.rewards_update_title)
            .setMessage(R.string.rewards_update_message)
            .setPositiveButton(R.string.rewards_update_see_details) { _, _ ->
                startActivity(Intent(requireContext(), RewardsDetailsActivity::class.java))
            }
            .setNegativeButton(R.string.rewards_update_later, null)
            .create()

    companion object {
        // Takes no arguments, because the dialog carries no state of its own.
        fun create(): RewardsUpdateDialogFragment = RewardsUpdateDialogFragment()
    }
}
