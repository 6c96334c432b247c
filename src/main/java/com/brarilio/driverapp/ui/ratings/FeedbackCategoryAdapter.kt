/*
 * Lists feedback categories as tiles, each with a title, thumbs-up and thumbs-down counts and a
 * bar showing the share of good votes. Callers replace the whole list through updateCategoryItems,
 * and a tap on a tile passes that tile's category to the click callback given in the constructor.
 */
package com.brarilio.driverapp.ui.ratings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.theme.getColorFromAttr

internal class FeedbackCategoryAdapter(
  private val onCategoryItemClickListener: (FeedbackCategoryItemState) -> Unit
) : RecyclerView.Adapter<FeedbackCategoryAdapter.FeedbackCategoryViewHolder>() {

  /**
   * The adapter's own list; updateCategoryItems refills it, so later changes to the caller's list
   * do not show here.
   */
  private val categoryItems = mutableListOf<FeedbackCategoryItemState>()

  class FeedbackCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val categoryItemView: View = itemView.findViewById(R.id.category_item)
    val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    val feedbackCategoryTitle: TextView = itemView.findViewById(R.id.feedback_category_title)
    val thumbsUpCount: TextView = itemView.findViewById(R.id.thumbs_up_count)
    val thumbsDownCount: TextView = itemView.findViewById(R.id.thumbs_down_count)
    // Captured when the holder is created, before any bind can set the tertiary color, so a
    // recycled holder gets its original colors back when it binds a category that has votes.
    val thumbsUpDefaultColors = thumbsUpCount.textColors
    val thumbsDownDefaultColors = thumbsDownCount.textColors
  }

  override fun getItemCount(): Int = categoryItems.size

  override fun onBindViewHolder(viewHolder: FeedbackCategoryViewHolder, position: Int) {
    viewHolder.apply {
      feedbackCategoryTitle.text = categoryItems[position].categoryName

      val goodCount = categoryItems[position].goodCount
      val badCount = categoryItems[position].badCount

      val context = thumbsUpCount.context
      val total = goodCount + badCount
      // A zero total means no votes, so both counts show the no-data string in the tertiary color.
      if (total == 0) {
        thumbsUpCount.text = context.resources.getString(R.string.ratings_no_data_value)
        thumbsUpCount.setTextColor(context.getColorFromAttr(android.R.attr.textColorTertiary))
        thumbsDownCount.text = context.resources.getString(R.string.ratings_no_data_value)
        thumbsDownCount.setTextColor(
          context.getColorFromAttr(android.R.attr.textColorTertiary)
        )
      } else {
        thumbsUpCount.text = goodCount.toString()
        thumbsUpCount.setTextColor(thumbsUpDefaultColors)
        thumbsDownCount.text = badCount.toString()
        thumbsDownCount.setTextColor(thumbsDownDefaultColors)
      }

      categoryItemView.setOnClickListener {
        // Reads the position captured at bind time; this stays correct because the list only
        // changes through updateCategoryItems, which rebinds every row.
        onCategoryItemClickListener(categoryItems[position])
      }

      /**
       * In the case where total is 0, it means that both goodCount and badCount is 0 so we don't
       * want to divide by 0. In the case where total is > 0, then percentage will range from
       * 0 - 100 depending on how many goodCounts there are relative to badCounts.
       *
       * The progressBar primary is set to the percentage and the progressBar secondary to 100.
       */
      if (total == 0) {
        progressBar.progress = 0
        progressBar.secondaryProgress = 0
      } else {
        // Example: 3 good and 1 bad give 300 / 4 = 75.
        progressBar.progress = (goodCount * 100) / total
        progressBar.secondaryProgress = 100
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackCategoryViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.customer_feedback_tile, parent, false)
    return FeedbackCategoryViewHolder(view)
  }

  fun updateCategoryItems(newCategoryItems: List<FeedbackCategoryItemState>) {
    categoryItems.clear()
    categoryItems.addAll(newCategoryItems)
    // Redraws every row, since no per-item difference is computed.
    notifyDataSetChanged()
  }
}
