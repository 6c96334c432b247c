/*
 * Declares a render item queue with add, remove, membership test, clear, a timestamp setter and an
 * item list per GL context.
 */
package com.google.android.apps.gmm.renderer;

import java.util.List;

public interface RenderQueue {
  List<RenderItem> getItems(GlContext c);

  void setTimestamp(long timestamp);

  void add(RenderItem o);

  void clear();

  boolean contains(RenderItem o);

  void remove(RenderItem o);
}
