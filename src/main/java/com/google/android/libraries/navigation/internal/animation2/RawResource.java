package com.google.android.libraries.navigation.internal.animation2;

import android.content.res.Resources;

/**
 * AttachStateTracker changes the view only from load's callback, and it uses getResourceKey to
 * skip repeated loads.
 */
public interface RawResource {
  /**
   * Returns the content representation if available,
   * else returns the empty string.
   */
  String getContent();

  /**
   * Loads the content. When done, runs the callback.
   */
  void load(Runnable callback, Resources resources);

  /**
   * Returns true if the content is loaded.
   */
  boolean isLoaded();

  /**
   * Returns the media identifier for the resource.
   *
   * This is generally an arbitrary string.
   */
  String getResourceKey();
}
