/*
 * Singleton whose a(Object) ignores its argument and returns NavigatorImpl.isDisabled() at the
 * moment of each call.
 */
package com.google.android.libraries.navigation.internal.route3;

final class DisabledCheck implements com.google.android.libraries.navigation.internal.zt.am {

  public static final com.google.android.libraries.navigation.internal.zt.am INSTANCE =
      new DisabledCheck();

  private DisabledCheck() {}

  @Override
  public final boolean a(Object keyboard) {
    return NavigatorImpl.isDisabled();
  }
}
