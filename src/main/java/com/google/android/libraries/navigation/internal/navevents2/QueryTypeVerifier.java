/*
 * Stateless singleton whose a(int) asks QueryType.forNumber, so 0, 2, 3, 4 and 7 pass and gaps
 * such as 1 fail.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class QueryTypeVerifier implements bd {
  private QueryTypeVerifier() {
  }

  public static final bd INSTANCE = new QueryTypeVerifier();

  @Override
  public final boolean a(int number) {
    return PlaceQuery.QueryType.forNumber(number) != null;
  }
}
