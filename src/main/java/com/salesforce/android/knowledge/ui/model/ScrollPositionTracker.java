/*
 * Keeps a running vertical scroll offset by summing dy from each onScrolled call. It can write the
 * offset to a Bundle and read it back, so the value survives state restoration.
 */
package com.salesforce.android.knowledge.ui.model;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Basic vertical scroll state tracker.
 */
public class ScrollPositionTracker extends RecyclerView.OnScrollListener {

    private int scrollY = 0;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollY += dy;
    }

    /**
     * @return the current vertical scroll position.
     */
    public int getScrollY() {
        return scrollY;
    }

    public void restoreState(Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent, so a bundle without it resets the offset to
        // zero.
        scrollY = savedInstanceState.getInt(KEY_SCROLL_POSITION_Y);
    }

    public void saveState(Bundle outState) {
        outState.putInt(KEY_SCROLL_POSITION_Y, scrollY);
    }

    private static final String KEY_SCROLL_POSITION_Y = "scroll_position_y_state";
}
