/*
 * A RouteFlags that also holds a volatile enabled flag, which starts as true.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.navigation.internal.path.RouteFlags;

public final class EnabledState extends RouteFlags {
  public volatile boolean enabled = true;
}
