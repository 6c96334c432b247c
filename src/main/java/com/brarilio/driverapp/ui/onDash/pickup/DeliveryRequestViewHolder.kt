/*
 * Shows a delivery request row with a title, a subtitle and one of three buttons chosen from the
 * request's state. bind makes exactly one of support, done or start visible. A listener goes only
 * on a visible start or support button, and the others are cleared so a reused holder keeps no
 * stale callback. The done button never gets a listener here.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.bypass.BypassType

class DeliveryRequestViewHolder(
        itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.delivery_request_title)
    private val subtitleView: TextView = itemView.findViewById(R.id.delivery_request_subtitle)
    private val startButton: Button = itemView.findViewById(R.id.delivery_request_button_start)
    private val doneButton: Button = itemView.findViewById(R.id.delivery_request_button_done)
    private val supportButton: Button = itemView.findViewById(R.id.delivery_request_button_support)

    fun bind(
            titleString: String,
            subtitleString: String,
            isFinished: Boolean,
            isBypassed: Boolean,
            bypassType: BypassType,
            onStartClick: (() -> Unit)?,
            onBypassClick: ((BypassType) -> Unit)?
    ) {
        titleView.text = titleString
        subtitleView.text = subtitleString

        // isBypassed is tested before isFinished, so a request that is both bypassed and finished
        // shows the support button, not done.
        when {
            isBypassed -> {
                supportButton.visibility = View.VISIBLE
                startButton.visibility = View.GONE
                doneButton.visibility = View.GONE

                startButton.setOnClickListener(null)
                // The bypass type is captured in the listener at bind time and handed back to
                // onBypassClick on each tap.
                supportButton.setOnClickListener(DeliveryRequestBypassClickListener(onBypassClick, bypassType))
            }
            isFinished -> {
                supportButton.visibility = View.GONE
                startButton.visibility = View.GONE
                // Finished rows show only done, and neither start nor support keeps a listener.
                doneButton.visibility = View.VISIBLE

                startButton.setOnClickListener(null)
                supportButton.setOnClickListener(null)
            }
            else -> {
                supportButton.visibility = View.GONE
                startButton.visibility = View.VISIBLE
                doneButton.visibility = View.GONE

                startButton.setOnClickListener(DeliveryRequestClickListener(onStartClick))
                supportButton.setOnClickListener(null)
            }
        }
    }

    /**
     * Forwards a tap to onStartClick; a null callback makes the tap do nothing.
     */
    private class DeliveryRequestClickListener(
            private val onStartClick: (() -> Unit)?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onStartClick?.invoke()
        }
    }

    private class DeliveryRequestBypassClickListener(
            private val onBypassClick: ((BypassType) -> Unit)?,
            private val bypassType: BypassType
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onBypassClick?.invoke(bypassType)
        }
    }
}
