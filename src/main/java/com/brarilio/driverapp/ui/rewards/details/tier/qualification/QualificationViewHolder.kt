/*
 * Finds the three text views of a qualification row once, when the holder is built, so binding
 * only sets text and never searches the view tree.
 */
package com.brarilio.driverapp.ui.rewards.details.tier.qualification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

class QualificationViewHolder
(
    itemView: View
) : RecyclerView.ViewHolder(itemView)
{
    val actualQualificationValueView: TextView = itemView.findViewById(R.id.actual_qualification)
    val qualificationNameView: TextView = itemView.findViewById(R.id.qualification_name)
    val requiredQualificationView: TextView = itemView.findViewById(R.id.required_qualification)
}
