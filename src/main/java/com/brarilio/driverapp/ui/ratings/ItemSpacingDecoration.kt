/*
 * Gives every RecyclerView item the same fixed pixel offsets on each side, taken either as raw
 * pixels or from dimension resources resolved once at construction.
 */
package com.brarilio.driverapp.ui.ratings

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    /**
     * spacing is a dimension resource id, not pixels, and its resolved size is used for all four
     * sides.
     */
    constructor(context: Context, spacing: Int) : this(
        context.resources.getDimensionPixelSize(spacing),
        context.resources.getDimensionPixelSize(spacing),
        context.resources.getDimensionPixelSize(spacing),
        context.resources.getDimensionPixelSize(spacing)
    )

    /**
     * Each side comes from its own dimension resource and is converted to pixels here.
     */
    constructor(
        context: Context,
        leftRes: Int,
        topRes: Int,
        rightRes: Int,
        bottomRes: Int
    ) : this(
        context.resources.getDimensionPixelSize(leftRes),
        context.resources.getDimensionPixelSize(topRes),
        context.resources.getDimensionPixelSize(rightRes),
        context.resources.getDimensionPixelSize(bottomRes)
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // This overrides whatever super set, and position is ignored, so first and last items get
        // the same offsets. Adjacent items each add their own, so two stacked items are bottom
        // plus top apart.
        outRect.set(left, top, right, bottom)
    }
}
