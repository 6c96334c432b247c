/*
 * Binds one checklist status row in a RecyclerView. ButterKnife fills the view fields when the
 * holder is built. Each later bindStatus call then sets the icon, text, contact-button callback
 * and banner. Every branch sets visibility both ways, because a recycled row keeps whatever its
 * last bind left.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.brarilio.driverapp.R

class CheckListStatusHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.contact_button)
    lateinit var contactButton:Button

    @BindView(R.id.icon_view)
    lateinit var iconView: ImageView

    @BindView(R.id.text_view)
    lateinit var textView: TextView

    @BindView(R.id.red_card_banner)
    lateinit var redCardBanner: LinearLayout

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bindStatus(
        @DrawableRes iconRes: Int?,
        statusText: String,
        onActionClick: (() -> Unit)?,
        showRedCardBanner: Boolean
    ) {
        // A null icon hides the view with GONE, so the text takes its space.
        if (iconRes != null) {
            iconView.setImageResource(iconRes)
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }

        textView.text = statusText
        // A new listener replaces the previous row's callback. A null callback leaves the button
        // clickable but inert.
        contactButton.setOnClickListener(ActionClickListener(onClick = onActionClick))

        if (showRedCardBanner) {
            redCardBanner.visibility = View.VISIBLE
        } else {
            redCardBanner.visibility = View.GONE
        }
    }
}
