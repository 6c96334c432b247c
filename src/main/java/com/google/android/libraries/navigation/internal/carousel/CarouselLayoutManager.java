/*
 * Lays adapter items out in a single row or column, with each child centered across the scroll
 * axis, and optionally keeps one item centered along it. The state is anchorPosition and
 * anchorOffset, which record which adapter position sits where. onLayoutChildren scraps every
 * child and refills from that anchor. scrollBy shifts the attached children, then
 * fillAndUpdateAnchor fills the opened gap, recycles children that left the range and recomputes
 * the anchor from what remains. orientationHelper must match orientation, so setOrientation
 * rebuilds it.
 */
package com.google.android.libraries.navigation.internal.carousel;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.logging.Logger;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    private static final Logger logger = Logger.forClassName("com/google/android/libraries/navigation/internal/bk/a");
    /**
     * 0 makes canScrollHorizontally true and makes layoutChild center children vertically, and 1
     * is the vertical counterpart; change it only through setOrientation so orientationHelper is
     * rebuilt to match.
     */
    private int orientation = 0;
    private OrientationHelper orientationHelper;
    /**
     * Adapter position the layout is rebuilt from; clampAnchorPosition keeps it below the item
     * count before each layout.
     */
    private int anchorPosition;
    /**
     * Without centering this is the first child's g value; with centering it is the anchor child's
     * midpoint (the average of its g and d) minus h()/2.
     */
    private int anchorOffset;
    private boolean centered;

    public CarouselLayoutManager() {
        this.orientationHelper = OrientationHelper.createOrientationHelper(this, 0);
        this.anchorPosition = 0;
        this.anchorOffset = 0;
        this.centered = false;
    }

    /**
     * Returns the lowest-indexed child whose d value is greater than i, or null when no child
     * qualifies.
     */
    private View findChildEndingAfter(int i) {
        for (int i2 = 0; i2 < getChildCount(); i2++) {
            View childAt = getChildAt(i2);
            if (this.orientationHelper.d(childAt) > i) {
                return childAt;
            }
        }
        return null;
    }

    // When the last child ends before the end edge, adds earlier items in front and shifts everything to close the gap.
    private final void closeEndGap(RecyclerView.Recycler recycler) {
        View childAt = getChildAt(0);
        View childAt2 = getChildAt(getChildCount() - 1);
        // i is how far the last child's d value falls short of the helper's i() value.
        int i = this.orientationHelper.i() - this.orientationHelper.d(childAt2);
        if (i <= 0) {
            return;
        }
        // g tracks where the next earlier child goes: it starts at the current first child's g and
        // steps back by each added child's e.
        int g = this.orientationHelper.g(childAt);
        int position = getPosition(getChildAt(0)) - 1;
        int i2 = 0;
        // Example: with a gap of 150 and earlier items of e 100 each, two children are added (i2 =
        // 200), then everything shifts by min(150, 200) = 150. If position 0 is reached first, the
        // shift is limited to i2.
        while (position >= 0 && i > i2) {
            View p = recycler.p(position);
            addView(p, 0);
            measureChildWithMargins(p, 0, 0);
            int e = this.orientationHelper.e(p);
            g -= e;
            layoutChild(p, g, false);
            i2 += e;
            position--;
        }
        this.orientationHelper.offsetChildren(Math.min(i, i2));
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamped before filling so an adapter that shrank cannot leave the anchor past the last
        // item.
        clampAnchorPosition();
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }
        // Starting with no attached children sends fillAndUpdateAnchor into its
        // rebuild-from-anchor branch.
        detachAndScrapAttachedViews(recycler);
        fillAndUpdateAnchor(recycler);
    }

    private final void fillAndUpdateAnchor(RecyclerView.Recycler recycler) {
        // With no children, the layout is rebuilt from the stored anchor; otherwise it only
        // extends outward from the current first and last children.
        if (getChildCount() == 0) {
            if (!this.centered) {
                int i2 = this.anchorPosition;
                int i3 = this.anchorOffset;
                fillDirection(recycler, i2, i3, false);
                // The backward fill starts one position before the anchor and ends at the same
                // coordinate where the anchor child starts.
                fillDirection(recycler, i2 - 1, i3, true);
                closeEndGap(recycler);
            } else {
                // h is where the anchor child's midpoint goes. Example: h() 1000, offset 0 and e
                // 300 give a start of 500 - 150 = 350, so layoutChild spans 350 to 650.
                int h = (this.orientationHelper.h() / 2) + this.anchorOffset;
                int i4 = this.anchorPosition;
                View p2 = recycler.p(i4);
                addView(p2);
                measureChildWithMargins(p2, 0, 0);
                layoutChild(p2, h - (this.orientationHelper.e(p2) / 2), false);
                fillDirection(recycler, i4 + 1, this.orientationHelper.d(p2), false);
                fillDirection(recycler, i4 - 1, this.orientationHelper.g(p2), true);
            }
        } else {
            View childAt = getChildAt(0);
            View childAt2 = getChildAt(getChildCount() - 1);
            int g = this.orientationHelper.g(childAt);
            int d = this.orientationHelper.d(childAt2);
            fillDirection(recycler, getPosition(childAt2) + 1, d, false);
            fillDirection(recycler, getPosition(childAt) - 1, g, true);
        }
        // Recycling runs after every fill, so each branch ends with only children that overlap the
        // range.
        recycleOffscreenChildren(recycler);
        // If recycling removed every child, the anchor falls back to position 0 with offset 0.
        if (getChildCount() == 0) {
            this.anchorPosition = 0;
            this.anchorOffset = 0;
            return;
        }
        if (this.centered) {
            // The anchor is the child crossing the middle; its offset is measured from its center to the middle.
            int center = this.orientationHelper.h() / 2;
            View centerView = findChildEndingAfter(center);
            if (centerView == null) {
                this.anchorPosition = 0;
                this.anchorOffset = 0;
                return;
            }
            this.anchorPosition = getPosition(centerView);
            // Example: a child at g 300 and d 600 with h() 1000 gives 450 - 500 = -50.
            this.anchorOffset = ((this.orientationHelper.d(centerView) + this.orientationHelper.g(centerView)) / 2) - center;
        } else {
            this.anchorPosition = getPosition(getChildAt(0));
            // Without centering, the anchor is simply the first attached child and its g value.
            this.anchorOffset = this.orientationHelper.g(getChildAt(0));
        }
    }

    private final void recycleOffscreenChildren(RecyclerView.Recycler recycler) {
        int h = this.orientationHelper.h();
        // Walks from the last index down, so detaching a child never shifts the indices still to
        // visit.
        for (int childCount = getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = getChildAt(childCount);
            int g = this.orientationHelper.g(childAt);
            int d = this.orientationHelper.d(childAt);
            // A child is dropped when its g is at or beyond h(), or when its d is at or before 0.
            if (g >= h || d <= 0) {
                detachViewAt(childCount);
                recycler.C(childAt);
            }
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new RecyclerView.LayoutParams(-2, -2);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    private final int getMeasuredWidthWithMargins(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Includes item decorations as well as margins, so the sizes match what
        // layoutDecoratedWithMargins uses.
        return getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    private final int getMeasuredHeightWithMargins(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    private final void clampAnchorPosition() {
        int itemCount = getItemCount();
        // With 0 or 1 items the anchor is 0; otherwise only an anchor past the end moves, e.g. 7
        // with 5 items becomes 4.
        if (itemCount <= 1) {
            this.anchorPosition = 0;
        } else if (this.anchorPosition >= itemCount) {
            this.anchorPosition = itemCount - 1;
        }
    }

    /**
     * Returns the distance actually scrolled, which may be smaller than requested at either end.
     */
    private int scrollBy(int i, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0) {
            return 0;
        }
        int i2 = this.anchorOffset - i;
        if (i < 0) {
            // Do not scroll past the start of the first item.
            if (this.anchorPosition == 0 && i2 >= 0) {
                // Example: anchorOffset -20 and request -50 give i2 = 30, so the scroll becomes
                // -20 and the offset lands on 0.
                i = this.anchorOffset;
            }
        } else {
            View childAt = getChildAt(getChildCount() - 1);
            // The forward limit applies only once the last adapter item is attached.
            if (getPosition(childAt) == getItemCount() - 1) {
                if (this.centered) {
                    // m is the target midpoint and g is the last child's midpoint. Example: target
                    // 500, midpoint 700, request 300: 400 is at most 500, so the scroll becomes
                    // 200.
                    int m = (this.orientationHelper.m() + this.orientationHelper.i()) / 2;
                    int g = (this.orientationHelper.g(childAt) + this.orientationHelper.d(childAt)) / 2;
                    int i3 = g - i;
                    if (g <= m) {
                        i = 0;
                    } else if (i3 <= m) {
                        i = g - m;
                    }
                } else {
                    // Example: last d 1100, h() 1000, request 300: 800 is at most 1000, so the
                    // scroll becomes 100; if d is already at most h(), no scroll happens.
                    int d = this.orientationHelper.d(childAt);
                    int i4 = d - i;
                    int h = this.orientationHelper.h();
                    if (d <= h) {
                        i = 0;
                    } else if (i4 <= h) {
                        i = d - h;
                    }
                }
            }
        }
        // Children move opposite to the scroll delta; the refill then covers any space opened at
        // either end.
        this.orientationHelper.offsetChildren(-i);
        this.anchorOffset -= i;
        fillAndUpdateAnchor(recycler);
        return i;
    }

    public final void setCentered(boolean z) {
        this.centered = z;
        // The new mode takes effect at the next onLayoutChildren.
        requestLayout();
    }

    @Override
    public boolean canScrollHorizontally() {
        return this.orientation == 0;
    }

    @Override
    public boolean canScrollVertically() {
        return this.orientation == 1;
    }

    @Override
    public void measureChildWithMargins(View view, int i, int i2) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Sizes are resolved against the parent's full width and height in EXACTLY mode, with
        // padding plus margins counted as used space and canScroll false.
        view.measure(RecyclerView.LayoutManager.getChildMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY,
                layoutParams.leftMargin + layoutParams.rightMargin + getPaddingLeft() + getPaddingRight(),
                layoutParams.width, false),
                RecyclerView.LayoutManager.getChildMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY,
                layoutParams.topMargin + layoutParams.bottomMargin + getPaddingTop() + getPaddingBottom(),
                layoutParams.height, false));
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Drops every attached view so the next layout fills only from the new adapter.
        removeAllViews();
    }

    @Override
    public int scrollHorizontallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (canScrollHorizontally()) {
            return scrollBy(i, recycler);
        }
        return 0;
    }

    @Override
    public void scrollToPosition(int i) {
        // A valid position becomes the anchor with offset 0 and triggers a relayout; any other
        // value leaves the state unchanged.
        if (i >= 0 && i < getItemCount()) {
            this.anchorPosition = i;
            this.anchorOffset = 0;
            requestLayout();
            return;
        }
        getItemCount();
    }

    @Override
    public int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (canScrollVertically()) {
            return scrollBy(i, recycler);
        }
        return 0;
    }

    public final void setOrientation(int i) {
        if (this.orientation == i) {
            return;
        }
        // The offset is reset because it was measured along the old axis.
        this.anchorOffset = 0;
        this.orientation = i;
        this.orientationHelper = OrientationHelper.createOrientationHelper(this, i);
        requestLayout();
    }

    /**
     * z selects backward filling. Forward continues while i2 is below h(); backward continues
     * while i2 is above 0; both also stop at the adapter bounds. Example: h() 1000, start 0 and e
     * 400 add children at 0, 400 and 800, then stop at 1200.
     */
    private final void fillDirection(RecyclerView.Recycler recycler, int i, int i2, boolean z) {
        int h = this.orientationHelper.h();
        while (i >= 0 && i < getItemCount()) {
            if (!z || i2 > 0) {
                if (z || i2 < h) {
                    View p = recycler.p(i);
                    measureChildWithMargins(p, 0, 0);
                    if (z) {
                        addView(p, 0);
                    } else {
                        addView(p);
                    }
                    i2 = layoutChild(p, i2, z);
                    if (z) {
                        i--;
                    } else {
                        i++;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    // Lays the child out centered across the scroll axis and moves it to the given edge; returns its opposite edge.
    private final int layoutChild(View view, int i, boolean z) {
        int c = getMeasuredWidthWithMargins(view);
        int d = getMeasuredHeightWithMargins(view);
        int paddingTop;
        int paddingLeft;
        if (this.orientation == 0) {
            // Example for horizontal orientation: height 500, padding 10 on each side and child
            // 100 give 10 + (480 - 100) / 2 = 200.
            paddingTop = getPaddingTop() + ((((getHeight() - getPaddingTop()) - getPaddingBottom()) - d) / 2);
            paddingLeft = 0;
        } else {
            paddingLeft = getPaddingLeft() + ((((getWidth() - getPaddingLeft()) - getPaddingRight()) - c) / 2);
            paddingTop = 0;
        }
        int e = this.orientationHelper.e(view);
        layoutDecoratedWithMargins(view, paddingLeft, paddingTop, paddingLeft + c, paddingTop + d);
        // Backward placement puts the child's start at i - e and returns that start; forward
        // placement starts at i and returns i + e.
        if (z) {
            int i2 = i - e;
            this.orientationHelper.offsetChild(view, i2);
            return i2;
        }
        this.orientationHelper.offsetChild(view, i);
        return i + e;
    }
}
