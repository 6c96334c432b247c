/*
 * Declares a ci supplying a list of any di.a implementations, such as dj.b groups.
 */
package com.google.android.libraries.navigation.internal.di;

import com.google.android.libraries.navigation.internal.binding2.ci;

import java.util.List;

public interface c extends ci {
  List<? extends com.google.android.libraries.navigation.internal.di.a> a();
}
