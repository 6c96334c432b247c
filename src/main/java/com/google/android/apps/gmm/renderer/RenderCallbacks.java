/*
 * Declares operations to add render items, one variant also taking a bl value, and to clear,
 * prepare and release.
 */
package com.google.android.apps.gmm.renderer;

import com.google.android.libraries.navigation.internal.proto.bl;

public interface RenderCallbacks {
  void addItem(RenderItem item);

  void addItemWithCallback(RenderItem item, bl<?> message);

  void clear();

  void prepare();

  void release();
}
