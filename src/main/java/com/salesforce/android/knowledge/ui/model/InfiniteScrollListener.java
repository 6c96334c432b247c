package com.salesforce.android.knowledge.ui.model;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fires onLoadMore once near the end of the list, then stays silent until setEnabled(true) is
 * called.
 */
public class InfiniteScrollListener extends ScrollPositionTracker {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final LinearLayoutManager layoutManager;

    private boolean enabled = true;
    private OnLoadMoreListener loadMoreListener;
    private int threshold;

    private InfiniteScrollListener(LinearLayoutManager manager) {
        layoutManager = manager;
    }

    /**
     * @param layoutManager to track
     */
    public static InfiniteScrollListener create(LinearLayoutManager layoutManager) {
        return new InfiniteScrollListener(layoutManager);
    }

    /**
     * Compute according to orientation.
     *
     * @return {@code true} if scrolling forward, {@code false} otherwise.
     */
    private boolean isScrollingForward(int dx, int dy) {
        // Vertical lists use dy and horizontal lists use dx; a zero delta does not count as
        // forward.
        return (layoutManager.canScrollVertically()) ? (dy > 0) : (dx > 0);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (loadMoreListener != null && enabled) {
            boolean isScrollingForward = isScrollingForward(dx, dy);
            int currentVisibleItemCount = layoutManager.findFirstVisibleItemPosition() + recyclerView.getChildCount();
            // With 20 items and a threshold of 5, thresholdWindow = 19 - 5 = 14. The threshold
            // defaults to 0, so the window is then the last index.
            int lastMeasuredItem = layoutManager.getItemCount() - 1;
            // Add a buffer window to load data ahead before we hit the current end.
            int thresholdWindow = lastMeasuredItem - threshold;

            if (isScrollingForward && currentVisibleItemCount > thresholdWindow) {
                loadMoreListener.onLoadMore();
                // Without this, every further scroll event past the window would request another
                // load.
                enabled = false;
            }
        }
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public InfiniteScrollListener setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * @param count the number of items before the last item at which to trigger a load.
     *
     * @return current {@link InfiniteScrollListener}.
     */
    public InfiniteScrollListener setThreshold(int count) {
        threshold = count;
        return this;
    }
}
