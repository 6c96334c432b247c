/*
 * Declares a group contract: its di.b rows, a count, two texts, a toggle action and an expanded
 * flag.
 */
package com.google.android.libraries.navigation.internal.di;

import com.google.android.libraries.navigation.internal.binding2.ci;

import java.util.List;

public interface a extends ci {
  List<com.google.android.libraries.navigation.internal.di.b> a();

  int b();

  CharSequence c();

  ci.a d();

  Boolean e();

  CharSequence f();
}
