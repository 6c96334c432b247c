/*
 * Draws a divider drawable above each visible RecyclerView child. getItemOffsets reserves the
 * drawable's intrinsic height at the top of every item, and onDraw paints the drawable into that
 * gap across the full parent width.
 */
package com.salesforce.android.knowledge.ui.model;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect r, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(r, view, parent, state);
        r.top = divider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int dividerLeft = parent.getWidth();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int dividerTop = child.getTop() - params.topMargin;
            // The band ends at the child's top edge less its margin and extends upward by the
            // drawable height. With top 100, margin 0 and height 2, the bounds span y 98 to 100.
            int dividerBottom = dividerTop - divider.getIntrinsicHeight();

            divider.setBounds(0, dividerBottom, dividerLeft, dividerTop);
            divider.draw(c);
        }
    }
}
