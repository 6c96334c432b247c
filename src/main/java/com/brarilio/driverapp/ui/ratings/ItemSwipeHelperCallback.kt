/*
 * Lets customer quote rows be swiped, by default leftward only and with no drag directions. A
 * finished swipe is forwarded to the listener with the holder, direction and adapter position.
 * While swiping, only the holder's quoteView is drawn moving, at a fraction of the finger's
 * horizontal travel, and clearView puts it back at zero when the interaction ends.
 */
package com.brarilio.driverapp.ui.ratings

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemSwipeHelperCallback(
    adapter: CustomerQuotesAdapter,
    private val swipeListener: ItemSwipeListener,
    dragDirs: Int = 0,
    swipeDirs: Int = ItemTouchHelper.LEFT
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface ItemSwipeListener {
        fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Notify the listener
        swipeListener.onItemSwiped(viewHolder, direction, viewHolder.adapterPosition)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = true

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Other holder types get no reset, not even the default one.
        if (viewHolder !is CustomerQuotesAdapter.QuoteViewHolder) {
            return
        }
        val quoteView = viewHolder.quoteView
        val translationFactor = 0.31f
        // When the interaction ends, the quote view goes back to 0.
        quoteView.translationX = 0f
        getDefaultUIUtil().clearView(quoteView)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Other holder types are not drawn by this callback at all.
        if (viewHolder !is CustomerQuotesAdapter.QuoteViewHolder) {
            return
        }
        val quoteView = viewHolder.quoteView
        // Only the quote view follows the swipe, at a fraction of the horizontal distance
        val translationFactor = 0.31f
        // With dX of -200 pixels, the quote view is moved by -62 pixels, while dY passes through
        // unscaled.
        getDefaultUIUtil().onDraw(
            c,
            recyclerView,
            quoteView,
            dX * translationFactor,
            dY,
            actionState,
            isCurrentlyActive
        )
    }
}
