package com.google.android.libraries.navigation.internal.recycler;

import com.google.android.libraries.navigation.internal.binding2.BindingKey;

/**
 * Set of binding keys for declarative attributes of recycler views, cards and compat widgets.
 */
public enum ViewAttribute implements BindingKey {
  /** Binding identifier for auto-size configuration values. */
  AUTO_SIZE_CONFIG,
  /** Binding identifier for binding tint list values to the background of a container.*/
  BACKGROUND_TINT_LIST,
  /** Binding identifier for button tint list values. */
  BUTTON_TINT_LIST,
  /** Binding identifier used to indicate the card background color for a compat container.*/
  CARD_BACKGROUND_COLOR,
  /** Binding identifier used to indicate the card corner radius for a compat container.*/
  CARD_CORNER_RADIUS,
  /** Binding identifier used to indicate the card elevation for a compat container.*/
  CARD_ELEVATION,
  /** Binding identifier for content padding values. */
  CONTENT_PADDING,
  /** Binding identifier for bottom content padding values. */
  CONTENT_PADDING_BOTTOM,
  /** Binding identifier for left content padding values. */
  CONTENT_PADDING_LEFT,
  /** Binding identifier for right content padding values. */
  CONTENT_PADDING_RIGHT,
  /** Binding identifier for top content padding values. */
  CONTENT_PADDING_TOP,
  /** Binding identifier for fixed size values. */
  HAS_FIXED_SIZE,
  /** Binding identifier for {@link androidx.recyclerview.widget.RecyclerView.ItemAnimator} values. */
  ITEM_ANIMATOR,
  /**
   * Binding identifier for {@link androidx.recyclerview.widget.RecyclerView.ItemDecoration}
   * values.
   */
  ITEM_DECORATION,
  /** Binding key for binding {@link androidx.recyclerview.widget.ItemTouchHelper} values. */
  ITEM_TOUCH_HELPER,
  /**
   * Binding identifier for {@link androidx.recyclerview.widget.RecyclerView.LayoutManager}
   * values.
   */
  LAYOUT_MANAGER,
  /** Binding identifier used to indicate the max card elevation for a compat container.*/
  MAX_CARD_ELEVATION,
  /**
   * Binding identifier for {@link androidx.recyclerview.widget.RecyclerView.OnItemTouchListener}
   * values.
   */
  ON_ITEM_TOUCH_LISTENER,
  /**
   * Binding identifier for {@link androidx.recyclerview.widget.RecyclerView.OnScrollListener}
   * values.
   */
  ON_SCROLL_LISTENER,
  /** Binding identifier RecyclerView.OnViewAttachedToWindow values. */
  ON_VIEW_ATTACHED_TO_WINDOW,
  /** Binding identifier RecyclerView.OnViewDetachedFromWindow values. */
  ON_VIEW_DETACHED_FROM_WINDOW,
  /** Binding identifier for Orientation values. */
  ORIENTATION,
  /** Binding identifier indicating whether to prevent corner overlap.*/
  PREVENT_CORNER_OVERLAP,
  /**
   * Binding identifier for {@link androidx.recyclerview.widget.RecyclerView.RecyclerListener}
   * values.
   */
  RECYCLER_LISTENER,
  /** Binding identifier for {@link androidx.recyclerview.widget.RecyclerView} scroll values. */
  RECYCLER_VIEW_SCROLL_POSITION,
  /** Binding identifier for binding snap helper values. */
  SNAP_HELPER,
  /** Binding identifier for SpanCount values. */
  SPAN_COUNT,
  /** Binding identifier for SpanSizeLookup values. */
  SPAN_SIZE_LOOKUP,
  /** Binding identifier for THUMB_DRAWABLE values. */
  THUMB_DRAWABLE,
  /** Binding identifier for THUMB_TINT_LIST values. */
  THUMB_TINT_LIST,
  /** Binding identifier for THUMB_TINT_MODE values. */
  THUMB_TINT_MODE,
  /** Binding identifier for TRACK_TINT_LIST values. */
  TRACK_TINT_LIST,
  /** Binding identifier for TRACK_TINT_MODE values. */
  TRACK_TINT_MODE,
  /** Binding identifier used to control compat padding in a container */
  USE_COMPAT_PADDING,
  /** Binding identifier of the span size to use for one cell.*/
  SET_FULL_SPAN
}
