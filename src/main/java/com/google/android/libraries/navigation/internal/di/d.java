/*
 * Declares a detail entry that exposes one z value and two strings.
 */
package com.google.android.libraries.navigation.internal.di;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.drawables2.z;

public interface d extends ci {
  z a();

  String b();

  String c();
}
