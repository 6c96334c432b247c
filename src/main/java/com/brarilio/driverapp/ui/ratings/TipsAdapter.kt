/*
 * Lists tips from other drivers in a RecyclerView, replacing the whole list on each setItems call.
 * Each row shows the tip text and a second line built from separator strings, the driver's name
 * and a description holding lifetime deliveries and the rating rounded to two decimals.
 */
package com.brarilio.driverapp.ui.ratings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.network.response.DasherTip
import kotlin.math.roundToInt

class TipsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<DasherTip> = mutableListOf()

    private class TipsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tipsText: TextView = itemView.findViewById(R.id.tips_text)
        val tipsFromText: TextView = itemView.findViewById(R.id.tips_from_text)
    }

    override fun getItemCount() = items.size

    fun setItems(newItems: List<DasherTip>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val resources = context.resources

        // The cast is unchecked; it holds because onCreateViewHolder only ever creates
        // TipsViewHolder.
        with(holder as TipsViewHolder) {
            tipsText.text = items[position].text
            // Rounds to two decimals: a rating of 4.876 becomes 487.6, then 488, then 4.88 after
            // the division; a null rating shows as 0.0.
            val roundedRatingAIS = (items[position].rating?.times(100))?.roundToInt() ?: 0
            val formattedRatingAIS = roundedRatingAIS.div(100f)
            // The description resource receives two arguments in order: the lifetime delivery
            // count, then the rounded rating.
            tipsFromText.text = resources.getString(R.string.separator_dash) +
                    resources.getString(R.string.separator_space) +
                    items[position].dasherName +
                    resources.getString(R.string.separator_section_lf) +
                    resources.getString(
                        R.string.tips_from_desc,
                        items[position].lifetimeDeliveries,
                        formattedRatingAIS
                    )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TipsViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.tips_item,
                    parent,
                    false
                )
        )
    }
}
