/*
 * Sends one view's touch events to several listeners, each stored under a view tag key. The static
 * from method installs one instance per view as its touch listener and caches it in the view's
 * tags, so later calls reuse it. setListener adds, replaces or removes an entry.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A touch listener that dispatches to several registered listeners. It is installed on a view via
 * view.setOnTouchListener and stored in the view's tags.
 */
public final class CompositeTouchListener implements View.OnTouchListener {

  /**
   * Insertion-ordered, so listeners run in the order their keys were first added; putting an
   * existing key keeps its place.
   */
  private Map<ViewTag<View.OnTouchListener>, View.OnTouchListener> listeners = new LinkedHashMap<>();

  public static final CompositeTouchListener from(View view) {
    CompositeTouchListener l = (CompositeTouchListener)
        view.getTag(LayoutIds.COMPOSITE_TOUCH_LISTENER_TAG);
    // First call for this view: install and cache, so repeat calls don't replace the view's touch
    // listener.
    if (l == null) {
      l = new CompositeTouchListener();
      view.setOnTouchListener(l);
      view.setTag(LayoutIds.COMPOSITE_TOUCH_LISTENER_TAG, l);
    }
    return l;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    boolean applied = false;
    List<View.OnTouchListener> onTouchListeners = dy.a(listeners.values());
    for (int i = 0; i < onTouchListeners.size(); ++i) {
      // Every listener is called even after one returns true; the event counts as handled if any
      // of them handled it.
      applied |= onTouchListeners.get(i).onTouch(v, event);
    }
    return applied;
  }

  public final void setListener(ViewTag<View.OnTouchListener> key, View.OnTouchListener listener) {
    if (listener == null) {
      listeners.remove(key);
    } else {
      listeners.put(key, listener);
    }
  }
}
