/*
 * Shows a title and a message as one row of a FlexibleAdapter list. The adapter inflates the
 * list_alert_message layout and builds an AlertMessageViewHolder that looks up both text views
 * once. bindViewHolder then copies this item's two strings into them. As a data class, two items
 * with equal texts compare equal.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brarilio.driverapp.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

data class AlertMessageItem(private val title: String, private val message: String) : AbstractFlexibleItem<AlertMessageItem.AlertMessageViewHolder>() {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: AlertMessageViewHolder?, position: Int, payloads: MutableList<Any>?) {
        // Payloads are ignored, so every bind rewrites both texts, and a null holder is skipped.
        holder?.titleView?.text = title
        holder?.messageView?.text = message
    }

    override fun getLayoutRes(): Int = R.layout.list_alert_message

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): AlertMessageViewHolder {
        return AlertMessageViewHolder(view, adapter)
    }

    inner class AlertMessageViewHolder(view: View, adapter: FlexibleAdapter<out IFlexible<*>>?) : FlexibleViewHolder(view, adapter) {
        val titleView: TextView = view.findViewById(R.id.titleTextView)
        val messageView: TextView = view.findViewById(R.id.messageTextView)
    }
}
