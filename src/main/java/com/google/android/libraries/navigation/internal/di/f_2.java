/*
 * Declares a ci holding Spanned text with a getter and setter, plus setters for a k_2 style and a
 * hint.
 */
package com.google.android.libraries.navigation.internal.di;

import android.text.Spanned;

import com.google.android.libraries.navigation.internal.navevents2.k_2;
import com.google.android.libraries.navigation.internal.binding2.ci;

public interface f_2 extends ci {
  Spanned a();

  void a(Spanned text);

  void a(k_2 style);

  void b(Spanned hint);
}
