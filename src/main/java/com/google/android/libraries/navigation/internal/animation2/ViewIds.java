package com.google.android.libraries.navigation.internal.animation2;

/**
 * The key is used with View.setTag and getTag to cache one tracker per view.
 */
public final class ViewIds {
  /**
   * Tag key under which the view's {@link AttachStateTracker} is stored.
   */
  public static int viewTagKey = 2131361901;
}
