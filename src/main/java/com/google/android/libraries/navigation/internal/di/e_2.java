/*
 * Declares a section made of di.d details plus an action returning ci.a.
 */
package com.google.android.libraries.navigation.internal.di;

import com.google.android.libraries.navigation.internal.binding2.ci;

import java.util.List;

public interface e_2 extends ci {
  List<d> a();

  ci.a b();
}
