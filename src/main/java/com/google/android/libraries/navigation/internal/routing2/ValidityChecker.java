/*
 * Reports, through the shared INSTANCE, whether an int code resolves to a RouteCode, by checking
 * that RouteCode.forNumber returns non-null.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.bd;

final class ValidityChecker implements bd {

  public static final bd INSTANCE = new ValidityChecker();
  
  private ValidityChecker() {}
  
  @Override
  public final boolean a(int code) {
    return RouteCode.forNumber(code) != null;
  }
}
