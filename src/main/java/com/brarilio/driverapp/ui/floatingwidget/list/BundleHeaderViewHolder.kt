/*
 * Row holder for a bundle header. It finds the title view once, and the adapter sets styled
 * Spanned text on it.
 */
package com.brarilio.driverapp.ui.floatingwidget.list

import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

class BundleHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.delivery_bundle_title)

    fun setTitle(value: Spanned) {
        titleView.text = value
    }
}
