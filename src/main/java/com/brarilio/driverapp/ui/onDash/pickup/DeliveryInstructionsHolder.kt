/*
 * Binds the delivery instructions row: title, description and, when more instructions exist, a
 * collapsed, tappable form. A tap is only forwarded to the caller's callback. The holder never
 * changes its own line count on tap.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.brarilio.driverapp.R

class DeliveryInstructionsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.instructions_container)
    lateinit var instructionCell: ViewGroup

    @BindView(R.id.instructions_title)
    lateinit var instructionsTitleView: TextView

    @BindView(R.id.instructions_description)
    lateinit var instructionsDescriptionView: TextView

    @BindView(R.id.instructions_expand_arrow)
    lateinit var expandArrowImage: ImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bindInstructions(
        instructionsTitle: String,
        instructionsDescription: String,
        hasMoreInstructions: Boolean,
        onExpand: (() -> Unit)?
    ) {
        instructionsTitleView.text = instructionsTitle
        instructionsDescriptionView.text = instructionsDescription
        if (hasMoreInstructions) {
            expandArrowImage.visibility = View.VISIBLE
            instructionsDescriptionView.maxLines = COLLAPSED_DESCRIPTION_MAX_LINES
            // setLines fixes both the minimum and maximum at two, so the collapsed description
            // always takes exactly two lines.
            instructionsDescriptionView.setLines(EXPANDED_DESCRIPTION_MIN_LINES)
            instructionCell.setOnClickListener(ExpandClickListener(onExpand))
        } else {
            expandArrowImage.visibility = View.GONE
            // Clearing the listener and line limits undoes a collapsed bind this recycled view may
            // still carry, so the full text shows.
            instructionCell.setOnClickListener(null)
            instructionsDescriptionView.maxLines = Int.MAX_VALUE
            instructionsDescriptionView.minLines = 0
        }
    }

    companion object {
        private const val COLLAPSED_DESCRIPTION_MAX_LINES = 2
        private const val EXPANDED_DESCRIPTION_MIN_LINES = 2
    }
}
