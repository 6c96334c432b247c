/*
 * Shows a boost's pay campaigns in a dialog. The companion show method packs the Boost into the
 * fragment arguments, and onCreateDialog reads it back through the boost property. It then titles
 * the dialog with a plural count and lists the campaigns in a vertical RecyclerView. Because the
 * Boost lives in the arguments bundle, the framework restores it along with the fragment when it
 * recreates the dialog.
 */
package com.brarilio.driverapp.ui.dashboardV2

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.Boost

class BoostDetailDialog() : DialogFragment() {

    /**
     * Read from the arguments on every access; null when the dialog was created without going
     * through show.
     */
    private val boost: Boost?
        get() = arguments?.getParcelable<Boost>(ARG_BOOST)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger.warn(TAG, "onCreateDialog")

        val view = View.inflate(requireContext(), R.layout.dialog_boost_detail, null)
        val title = view.findViewById<TextView>(R.id.dialog_title)
        val doneButton = view.findViewById<Button>(R.id.dialog_button_done)
        val boostPayCampaigns = view.findViewById<RecyclerView>(R.id.boost_pay_campaigns_list)

        doneButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // A missing boost falls back to an empty list, so the title uses the zero-count plural and
        // the list stays empty instead of failing.
        val payCampaigns = boost?.payCampaigns ?: emptyList()
        val payCampaignCount = payCampaigns.size
        title.text = context?.resources?.getQuantityString(
            R.plurals.dashboard_boost_detail_title_format, payCampaignCount, payCampaignCount
        ) ?: ""

        boostPayCampaigns.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        boostPayCampaigns.adapter = PayCampaignAdapter(payCampaigns)

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)

        return builder.create()
    }

    companion object {
        private const val ARG_BOOST = "arg-boost"
        private const val TAG = "BoostDetailDialog"

        fun show(fragmentManager: FragmentManager, boost: Boost) {
            val segment =
                Bundle().apply {
                    putParcelable(ARG_BOOST, boost)
                }
            val dialog = BoostDetailDialog().apply {
                arguments = segment
            }

            dialog.show(fragmentManager, TAG)
        }
    }
}
