/*
 * Shows a list of strings in a RecyclerView, one inflated text row per string, with a single view
 * type.
 */
package com.brarilio.driverapp.ui.ratings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

class LookOutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter, and updateItems copies entries in, so later changes to the caller's
     * list do not show.
     */
    private val items = mutableListOf<String>()

    override fun getItemCount(): Int = items.count()

    fun updateItems(newItems: List<String>) {
        items.clear()
        items.addAll(newItems)
        // Forces a full rebind with no diffing or item animations.
        notifyDataSetChanged()
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates LookOutViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LookOutViewHolder).textView.text = items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.look_out_for_item, parent, false)
        return LookOutViewHolder(view)
    }

    private class LookOutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.look_out_item_text)
    }
}
