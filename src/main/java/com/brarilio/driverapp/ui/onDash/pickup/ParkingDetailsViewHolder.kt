/*
 * Binds a ParkingDetailsItem row. It sets the title, shows or hides the description and three
 * buttons from the item's flags, and attaches the callbacks passed to each bind. The edit and
 * enter-details buttons both run the same parking-prompt callback. The support button passes
 * BypassType.PARKING_DETAILS to the bypass callback. All five views are looked up once at
 * construction, so the inflated layout must contain every one of these ids.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.bypass.BypassType

class ParkingDetailsViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val editButton: Button = itemView.findViewById(R.id.edit_button)
    private val enterDetailsButton: Button = itemView.findViewById(R.id.enter_details_button)
    private val parkingDetailsDescription: TextView = itemView.findViewById(R.id.parking_details_description)
    private val parkingTitle: TextView = itemView.findViewById(R.id.parking_title)
    private val supportButton: Button = itemView.findViewById(R.id.btn_support_parking_details)

    fun bind(
        detailsItem: ParkingDetailsItem,
        onClickShowParkingPromptListener: () -> Unit,
        onClickCommandoModeSupportClickListener: (BypassType) -> Unit
    ) {
        parkingTitle.text = detailsItem.detailsTitle
        // The text is set only when the description is shown; a hidden description keeps whatever
        // text this recycled view last held, but it is GONE.
        if (detailsItem.doShowDescription) {
            parkingDetailsDescription.text = detailsItem.detailsDescription
            parkingDetailsDescription.visibility = View.VISIBLE
        } else {
            parkingDetailsDescription.visibility = View.GONE
        }
        editButton.visibility = if (detailsItem.doShowParkingEditButton) View.VISIBLE else View.GONE
        supportButton.visibility = if (detailsItem.doShowSupportButton) View.VISIBLE else View.GONE
        enterDetailsButton.visibility = if (detailsItem.doShowEnterDetailsButton) View.VISIBLE else View.GONE

        // Each bind replaces the listeners from any earlier bind on this recycled holder, so
        // clicks reach the callbacks passed most recently.
        editButton.setOnClickListener(EditButtonClickListener(onClickShowParkingPromptListener))
        enterDetailsButton.setOnClickListener(EnterDetailsButtonClickListener(onClickShowParkingPromptListener))
        supportButton.setOnClickListener(SupportButtonClickListener(onClickCommandoModeSupportClickListener))
    }

    private class EditButtonClickListener(
        private val onClickShowParkingPromptListener: () -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onClickShowParkingPromptListener()
        }
    }

    private class EnterDetailsButtonClickListener(
        private val onClickShowParkingPromptListener: () -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onClickShowParkingPromptListener()
        }
    }

    private class SupportButtonClickListener(
        private val onClickCommandoModeSupportClickListener: (BypassType) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // The bypass type is fixed here, so the receiver can tell a parking-details support
            // tap from other bypass requests.
            onClickCommandoModeSupportClickListener(BypassType.PARKING_DETAILS)
        }
    }

}
