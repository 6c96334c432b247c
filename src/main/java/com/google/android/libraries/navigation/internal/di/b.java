/*
 * Declares one step row: a style per route style, several texts, an icon, detail entries, two
 * flags, a default style and a click result, as dj.a implements.
 */
package com.google.android.libraries.navigation.internal.di;

import com.google.android.libraries.navigation.internal.diagnostics2.af;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.drawables2.z;

import java.util.List;

public interface b extends com.google.android.libraries.navigation.internal.be.b {
  af a(com.google.android.libraries.navigation.internal.aal.af routeStyle);

  CharSequence c();

  CharSequence d();

  CharSequence e();

  CharSequence f();

  CharSequence g();

  z h();

  List<d> i();

  Boolean j();

  CharSequence k();

  Boolean l();

  com.google.android.libraries.navigation.internal.bn.a m();

  af n();

  ci.a o();
}
