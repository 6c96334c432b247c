/*
 * Binds a delivery request row with a title, a subtitle and a start/done button pair, of which
 * only one button is visible.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.brarilio.driverapp.R

class DeliveryRequestHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.delivery_request_title)
    lateinit var title: TextView

    @BindView(R.id.delivery_request_subtitle)
    lateinit var subtitle: TextView

    @BindView(R.id.delivery_request_button_start)
    lateinit var startButton: Button

    @BindView(R.id.delivery_request_button_done)
    lateinit var doneButton: Button

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bindRequest(
        titleString: String,
        subtitleString: String,
        isDone: Boolean,
        onStartClick: (() -> Unit)?
    ) {
        title.text = titleString
        subtitle.text = subtitleString
        // A done request shows only the done button. An open one shows start, wired to the
        // caller's callback through a new listener on each bind.
        if (isDone) {
            startButton.visibility = View.GONE
            doneButton.visibility = View.VISIBLE
        } else {
            startButton.visibility = View.VISIBLE
            doneButton.visibility = View.GONE
            // A null onStartClick still leaves the start button visible, but its clicks do
            // nothing.
            startButton.setOnClickListener(StartClickListener(onStartClick))
        }
    }
}
