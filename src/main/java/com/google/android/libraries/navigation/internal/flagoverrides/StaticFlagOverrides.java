/*
 * Exposes, through a bt built by bw.a, the value createOverrides makes from a fresh ez.a with
 * nothing added; FlagGate reads it on every non-debug check.
 */
package com.google.android.libraries.navigation.internal.flagoverrides;

import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zt.bw;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class StaticFlagOverrides {

  public static final bt<ez<String, String>> flagOverrides =
      bw.a(StaticFlagOverrides::createOverrides);

  static ez<String, String> createOverrides() {
    return (ez) new ez.a<>().a();
  }
}
