/*
 * Shows package instructions as rows of merchant name and instruction text in a RecyclerView.
 * setPackageInstructions replaces the whole list and triggers a full redraw. onCreateViewHolder
 * inflates the row layout without attaching it, and onBindViewHolder hands the entry at each
 * position to its holder. The holder writes the two fields into its cached text views. Rows appear
 * in the order of the supplied list.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

class AcceptDeclinePackageInstructionsAdapter :
    RecyclerView.Adapter<AcceptDeclinePackageInstructionsAdapter.PackageInstructionsViewHolder>() {

    /**
     * The adapter's own list, filled only through setPackageInstructions. getItemCount and
     * onBindViewHolder both read it, so positions stay in range of the drawn rows.
     */
    private val packageInstructions = mutableListOf<AcceptDeclinePackageInstructionsData>()

    override fun getItemCount(): Int {
        return packageInstructions.size
    }

    override fun onBindViewHolder(holder: PackageInstructionsViewHolder, i: Int) {
        holder.bind(packageInstructions[i])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PackageInstructionsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.accept_decline_package_instructions_item, parent, false)

        return PackageInstructionsViewHolder(view)
    }

    /**
     * Clearing first means a second call replaces the rows instead of adding to them; an empty
     * list clears the screen.
     */
    fun setPackageInstructions(packageInstructionsData: List<AcceptDeclinePackageInstructionsData>) {
        packageInstructions.clear()
        packageInstructions.addAll(packageInstructionsData)
        notifyDataSetChanged()
    }

    class PackageInstructionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once per holder, so binding a recycled row does not search the view tree
         * again.
         */
        private val merchantNameTextView: TextView = itemView.findViewById(R.id.merchant_name)
        private val merchantInstructionsTextView: TextView =
            itemView.findViewById(R.id.merchant_instructions)

        fun bind(data: AcceptDeclinePackageInstructionsData) {
            merchantNameTextView.text = data.merchantName
            merchantInstructionsTextView.text = data.merchantInstructions
        }
    }
}
