/*
 * Stateless singleton whose a(int) accepts only the EntityType numbers 0 to 6, by checking whether
 * forNumber returns non-null.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class EntityTypeVerifier implements bd {
  private EntityTypeVerifier() {
  }

  public static final bd INSTANCE = new EntityTypeVerifier();

  @Override
  public final boolean a(int number) {
    return PlaceQuery.EntityType.forNumber(number) != null;
  }
}
