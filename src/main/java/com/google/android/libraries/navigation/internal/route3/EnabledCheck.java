/*
 * Singleton whose a(Object) ignores its argument and returns NavigatorImpl.isEnabled() at the
 * moment of each call.
 */
package com.google.android.libraries.navigation.internal.route3;

final class EnabledCheck implements com.google.android.libraries.navigation.internal.zt.am {

  public static final com.google.android.libraries.navigation.internal.zt.am INSTANCE =
      new EnabledCheck();

  private EnabledCheck() {}

  @Override
  public final boolean a(Object keyboard) {
    return NavigatorImpl.isEnabled();
  }
}
