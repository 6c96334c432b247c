/*
 * Binds a pickup status row: an optional icon, status text, a contact button, an optional payment
 * button and an optional red-card banner.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

class PickupStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val iconView: ImageView = itemView.findViewById(R.id.icon_view)
    private val textView: TextView = itemView.findViewById(R.id.text_view)
    private val contactButton: Button = itemView.findViewById(R.id.contact_button)
    private val googlePayButton: Button = itemView.findViewById(R.id.open_google_pay)
    private val redCardBanner: LinearLayout = itemView.findViewById(R.id.red_card_banner)

    /**
     * iconRes is nullable so that a status without an icon can hide the icon view.
     */
    fun bind(@DrawableRes iconRes: Int?, statusText: String, onContactClick: (() -> Unit)?, onGooglePayClick: (() -> Unit)?, showRedCardBanner: Boolean, showGooglePayButton: Boolean) {
        if (iconRes != null) {
            iconView.setImageResource(iconRes)
            iconView.visibility = View.VISIBLE
        } else {
            // Hiding the icon instead of leaving it alone stops a reused row from showing an old
            // icon.
            iconView.visibility = View.GONE
        }
        textView.text = statusText
        // Both listeners are set on every bind even when a callback is null, and a click then does
        // nothing. The contact button's visibility is never changed here.
        contactButton.setOnClickListener { onContactClick?.invoke() }
        googlePayButton.setOnClickListener { onGooglePayClick?.invoke() }
        redCardBanner.visibility = if (showRedCardBanner) View.VISIBLE else View.GONE
        googlePayButton.visibility = if (showGooglePayButton) View.VISIBLE else View.GONE
    }

}
