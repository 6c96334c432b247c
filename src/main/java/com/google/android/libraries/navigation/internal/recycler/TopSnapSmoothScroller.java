package com.google.android.libraries.navigation.internal.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that snaps the target view to the top of the list.
 */
final class TopSnapSmoothScroller extends LinearSmoothScroller {

  TopSnapSmoothScroller(Context context) {
    super(context);
  }

  @Override
  protected final int getVerticalSnapPreference() {
    // Aligns the target view's top edge with the list's top edge, whichever way the scroll runs.
    return SNAP_TO_START;
  }
}
